/*
 * Stand-in for the privacy-compliance SDK's activity-result hook under its short name
 * (com.meituan.android.privacy.aop.a): e() opens and f() closes the span, as ActivityResultAop's
 * before and after do; nothing is audited here.
 */
package com.meituan.android.privacy.aop;

public final class a {

    private a() {
    }

    public static void e() {
        ActivityResultAop.before();
    }

    public static void f() {
        ActivityResultAop.after();
    }
}
