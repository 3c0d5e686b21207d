package com.meituan.epassport.base.network.errorhandling;

/**
 * A failed epassport call with the message that the user is to see.
 */
public class ApiException extends RuntimeException {

    public ApiException(String message) {
        super(message);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
