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

    public Status getStatus() {
        return new Status(code, message);
    }

    /**
     * The answer's code and message.
     */
    public static class Status {
        private final int code;
        private final String message;

        public Status(int code, String message) {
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
}
