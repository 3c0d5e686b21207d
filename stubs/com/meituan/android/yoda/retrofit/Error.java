package com.meituan.android.yoda.retrofit;

/**
 * Stand-in (see YodaConfirm): the code and message of a failed Yoda confirmation.
 */
public class Error {

    public final int code;
    public final String message;

    public Error(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
