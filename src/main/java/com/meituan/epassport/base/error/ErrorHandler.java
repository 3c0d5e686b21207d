package com.meituan.epassport.base.error;

import com.meituan.epassport.base.network.errorhandling.EpassportException;

import java.io.IOException;

/**
 * Turns a failed passport request into what the user is told: the server's message, or a
 * network or general failure.
 */
public class ErrorHandler {

    private static final ErrorHandler INSTANCE = new ErrorHandler();

    public static ErrorHandler getInstance() {
        return INSTANCE;
    }

    public ApiError handle(Throwable t) {
        return parse(t);
    }

    public ApiError parse(Throwable t) {
        if (t == null) {
            return null;
        }
        if (t instanceof EpassportException) {
            EpassportException e = (EpassportException) t;
            return new ApiError(e.getMessage(), e.getMessage() != null);
        }
        if (t instanceof IOException) {
            return new ApiError("网络异常，请检查网络后重试", true);
        }
        return new ApiError(t.getMessage() == null ? "请求失败，请重试" : t.getMessage(), true);
    }
}
