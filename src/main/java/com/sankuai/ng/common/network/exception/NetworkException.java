/*
 * An unchecked exception holding a fixed integer code and a mutable message, error type and
 * handled flag. Code 0 and an empty or null message count as absent in the defaulting getters.
 * getMessage is overridden to return the mutable field, so setErrorMessage also changes what logs
 * and Throwable methods show.
 */
package com.sankuai.ng.common.network.exception;

/**
 * 网络请求错误：服务端业务错误码（ApiResponse2.code 非 0）、HTTP 错误码或连接失败，
 * 经 NetworkErrorHandler 分类后交给调用方
 */
public class NetworkException extends RuntimeException {

    private final int code;
    private String errorMessage;
    private ErrorType errorType;
    /**
     * Starts false; only setHandled changes it.
     */
    private boolean handled;

    public NetworkException(int code, String errorMessage) {
        this(code, errorMessage, null);
    }

    public NetworkException(int code, String errorMessage, Throwable cause) {
        super(errorMessage, cause);
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return code;
    }

    /** The code, or defaultCode when there is none (0). */
    public int getErrorCode(int defaultCode) {
        // For example, code 0 with defaultCode 500 gives 500, and code 7019 gives 7019.
        return code == 0 ? defaultCode : code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** The message, or defaultMessage when it is null or empty. */
    public String getErrorMessage(String defaultMessage) {
        return errorMessage == null || errorMessage.isEmpty() ? defaultMessage : errorMessage;
    }

    /**
     * Updates getMessage too, because getMessage reads this field, while the message passed to the
     * superclass stays as built.
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }

    /**
     * This is null until setErrorType runs; RxErrorParser sets it only on exceptions it creates,
     * not on ones it receives.
     */
    public ErrorType getErrorType() {
        return errorType;
    }

    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
