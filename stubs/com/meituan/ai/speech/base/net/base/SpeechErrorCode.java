/*
 * Stand-in for the maker's speech SDK's error codes (the ones the app reports): each with its
 * number and message.
 */
package com.meituan.ai.speech.base.net.base;

public enum SpeechErrorCode {

    NO_RECORD_PERMISSION(-1001, "没有录音权限");

    private final int code;
    private final String message;

    SpeechErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
