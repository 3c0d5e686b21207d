package com.meituan.epassport.base.error;

/**
 * A failure in the form the screens show it: a message, and whether it is to be shown.
 */
public class ApiError extends Exception {

    private final boolean showToast;

    public ApiError(String message, boolean showToast) {
        super(message);
        this.showToast = showToast;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    public boolean isShowToast() {
        return showToast;
    }

    public boolean shouldShow() {
        return showToast;
    }

    public boolean isShowable() {
        return shouldShow();
    }

    public boolean hasMessage() {
        return getErrorMessage() != null && !getErrorMessage().isEmpty();
    }
}
