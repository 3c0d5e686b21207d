package com.meituan.epassport.base.network.model;

/**
 * Envelope of every epassport answer: a status (code and message) and the data of the call.
 */
public class EPassportApiResponse<T> {

    private Status status;

    private T data;

    public T getData() {
        return data;
    }

    public int getStatusCode() {
        return status == null ? 0 : status.code;
    }

    /**
     * The server's message, or defaultMessage when it sent none.
     */
    public String getStatusMessage(String defaultMessage) {
        return status == null || status.message == null || status.message.isEmpty() ? defaultMessage : status.message;
    }

    /**
     * Success is a status of code 0, or no status at all.
     */
    public boolean isSuccess() {
        return status == null || status.code == 0;
    }

    static class Status {
        int code;
        String message;
    }
}
