package com.meituan.epassport.base.error;

/**
 * A failure told to the user: its message, and whether it is to be shown.
 */
public class ApiError extends Exception {

    private final boolean show;

    public ApiError(String message, boolean show) {
        super(message);
        this.show = show;
    }

    public boolean shouldShow() {
        return show;
    }

    public boolean isShowToast() {
        return show;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
