/*
 * Stand-in for the privacy-compliance SDK's hooks around an activity result, which mark the span
 * for its auditing; nothing is audited here, so the marks do nothing.
 */
package com.meituan.android.privacy.aop;

public class ActivityResultAop {

    public static void before() {
    }

    public static void after() {
    }

    public static void enter() {
        before();
    }

    public static void exit() {
        after();
    }

    public static void beginActivityResult() {
        before();
    }

    public static void endActivityResult() {
        after();
    }
}
