package com.meituan.epassport.base.network.model;

/**
 * Envelope of every epassport answer: {code, message, data}, code 0 for success.
 */
public class EPassportApiResponse<T> {

    private int code;

    private String message;

    private T data;

    public T getData() {
        return data;
    }

    public int getStatusCode() {
        return code;
    }

    /**
     * The server's message, or defaultMessage when it sent none.
     */
    public String getStatusMessage(String defaultMessage) {
        return message == null || message.isEmpty() ? defaultMessage : message;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
