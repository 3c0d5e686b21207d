/*
 * Stand-in for the React Native container's error types.
 */
package com.meituan.android.mrn.config;

public enum MRNErrorType {
    BUNDLE_NOT_AVAILABLE(-1);

    private final int errorCode;

    MRNErrorType(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
