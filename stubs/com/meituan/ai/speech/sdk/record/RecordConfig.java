/*
 * Stand-in for the maker's speech SDK's recording settings: the privacy scene token under which
 * the microphone is opened.
 */
package com.meituan.ai.speech.sdk.record;

public class RecordConfig {

    private String privacySceneToken;

    public void setPrivacySceneToken(String privacySceneToken) {
        this.privacySceneToken = privacySceneToken;
    }
}
