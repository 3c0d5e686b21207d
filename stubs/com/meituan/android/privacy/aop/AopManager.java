/*
 * Stand-in for the privacy-compliance SDK's marks around an activity result (the same marks as
 * ActivityResultAop); nothing is audited here.
 */
package com.meituan.android.privacy.aop;

public final class AopManager {

    private AopManager() {
    }

    public static void beforeActivityResult() {
        ActivityResultAop.before();
    }

    public static void afterActivityResult() {
        ActivityResultAop.after();
    }
}
