package com.meituan.epassport.base.utils;

/**
 * Logs the steps of a login. Type 1 is an account login, type 2 a mobile login.
 */
public class LoginLogUtils {

    public static void logStart(int type) {
        LogUtils3.log("Login", "start, type " + type);
    }

    public static void logSuccess(int type) {
        LogUtils3.log("Login", "success, type " + type);
    }

    public static void logFailure(int type, Throwable e) {
        LogUtils3.logException("Login failure, type " + type, e);
    }

    public static void logSmsSuccess() {
        LogUtils3.log("Login", "sms code sent");
    }

    public static void logSmsFailure(Throwable e) {
        LogUtils3.logException("Login sms failure", e);
    }
}
