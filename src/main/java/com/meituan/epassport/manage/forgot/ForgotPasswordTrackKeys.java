package com.meituan.epassport.manage.forgot;

/**
 * The tracking keys of the forgot-password pages: one page key and one page id per launch type
 * (1 by account, 2 by mobile) and step (0, 1, 2).
 */
public final class ForgotPasswordTrackKeys {

    private ForgotPasswordTrackKeys() {
    }

    public static String pageKey(int launchType, int step) {
        return "epassport_forgot_password_" + launchType + "_" + step;
    }

    public static String pageCid(int launchType, int step) {
        return "c_epassport_forgot_password_" + launchType + "_" + step;
    }
}
