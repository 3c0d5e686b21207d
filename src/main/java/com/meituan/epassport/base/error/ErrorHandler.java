package com.meituan.epassport.base.error;

import com.meituan.epassport.base.network.errorhandling.ServerException;

import java.io.IOException;

/**
 * Turns the failure of an epassport call into the message that the screens show.
 */
public class ErrorHandler {

    private static final ErrorHandler INSTANCE = new ErrorHandler();

    public static ErrorHandler getInstance() {
        return INSTANCE;
    }

    /**
     * A server failure shows the server's message, a lost connection a network message, and
     * anything else its own message when it has one. A null throwable gives null.
     */
    public ApiError parse(Throwable throwable) {
        if (throwable == null) {
            return null;
        }
        if (throwable instanceof ApiError) {
            return (ApiError) throwable;
        }
        if (throwable instanceof ServerException) {
            String message = ((ServerException) throwable).getErrorMessage();
            return new ApiError(message, message != null && !message.isEmpty());
        }
        if (throwable instanceof IOException) {
            return new ApiError("网络异常，请检查网络后重试", true);
        }
        String message = throwable.getMessage();
        return new ApiError(message, message != null && !message.isEmpty());
    }

    public ApiError handle(Throwable throwable) {
        return parse(throwable);
    }

    public ApiError parseError(Throwable throwable) {
        return parse(throwable);
    }
}
