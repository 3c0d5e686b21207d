/*
 * Maps any stream failure to a NetworkException with a code, a message and, for new ones, an
 * ErrorType. Callers use it both in RxTransformer and in ApiObserver.
 */
package com.sankuai.ng.common.network.rx;

import com.google.gson.JsonParseException;
import com.sankuai.ng.common.network.exception.ErrorType;
import com.sankuai.ng.common.network.exception.NetworkException;

import java.io.IOException;

/**
 * 把请求流上的任意错误解析为 NetworkException（错误码 + 提示）
 */
public final class RxErrorParser {

    /** Code of an error that has no server or HTTP code: no connection, timeout, unreadable reply. */
    public static final int CODE_NETWORK = -1;

    private RxErrorParser() {
    }

    public static NetworkException parse(Throwable throwable) {
        // An existing NetworkException (including ApiException) is returned as the same object,
        // keeping its code, type and handled flag, so parsing twice is harmless.
        if (throwable instanceof NetworkException) {
            return (NetworkException) throwable;
        }
        NetworkException e;
        // IO and JSON failures get code -1, the NETWORK default message and type NETWORK.
        if (throwable instanceof IOException || throwable instanceof JsonParseException) {
            e = new NetworkException(CODE_NETWORK, ErrorType.NETWORK.getMessage(), throwable);
            e.setErrorType(ErrorType.NETWORK);
        } else {
            // Any other failure keeps its own message, which may be null; for example,
            // IllegalStateException("x") gives code -1, "x" and BUSINESS, and a null throwable
            // gives the BUSINESS default message.
            e = new NetworkException(CODE_NETWORK, throwable == null ? ErrorType.BUSINESS.getMessage() : throwable.getMessage(), throwable);
            e.setErrorType(ErrorType.BUSINESS);
        }
        return e;
    }
}
