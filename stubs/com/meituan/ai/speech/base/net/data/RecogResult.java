/*
 * Stand-in for the maker's speech SDK's recognition result: the recognized text.
 */
package com.meituan.ai.speech.base.net.data;

public class RecogResult {

    private final String text;

    public RecogResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
