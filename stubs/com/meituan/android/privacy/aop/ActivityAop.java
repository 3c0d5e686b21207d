/*
 * Stand-in for the privacy-compliance SDK's marks around an activity result (the same marks as
 * ActivityResultAop); nothing is audited here.
 */
package com.meituan.android.privacy.aop;

public class ActivityAop {

    public static void before() {
        ActivityResultAop.before();
    }

    public static void after() {
        ActivityResultAop.after();
    }
}
