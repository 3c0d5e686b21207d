/*
 * Stand-in for the maker's speech SDK's recognition settings: the scene and whether the text
 * gets punctuation.
 */
package com.meituan.ai.speech.base.sdk;

public class AsrConfig {

    private int scene;
    private int needPunctuation;

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setNeedPunctuation(int needPunctuation) {
        this.needPunctuation = needPunctuation;
    }
}
