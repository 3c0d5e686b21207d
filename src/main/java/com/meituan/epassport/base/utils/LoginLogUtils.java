package com.meituan.epassport.base.utils;

/**
 * Logs the steps of a sign-in; the flow is 1 for account and 2 for mobile sign-in.
 */
public class LoginLogUtils {

    public static void logStart(int flow) {
        LogUtils3.log("Login", "flow " + flow + " start");
    }

    public static void logSuccess(int flow) {
        LogUtils3.log("Login", "flow " + flow + " success");
    }

    public static void logFailure(int flow, Throwable e) {
        LogUtils3.logError("Login flow " + flow + " failed", e);
    }

    public static void logSmsSuccess() {
        LogUtils3.log("Login", "sms code sent");
    }

    public static void logSmsFailure(Throwable e) {
        LogUtils3.logError("Login sms code failed", e);
    }
}
