package com.meituan.epassport.base.network.model;

/**
 * A passport answer: status 0 with its data, or another status with the message that says why.
 */
public class EPassportApiResponse<T> {

    private int status;
    private String message;
    private T data;

    public EPassportApiResponse(int status, String message, T data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public boolean isSuccess() {
        return status == 0;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return status;
    }

    /**
     * The message, or the fallback when the answer has none.
     */
    public String getStatusMessage(String fallback) {
        return message == null || message.isEmpty() ? fallback : message;
    }

    public T getData() {
        return data;
    }
}
