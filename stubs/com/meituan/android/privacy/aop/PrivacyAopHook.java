/*
 * Stand-in for the privacy-compliance SDK's hook around an activity result under the name
 * PrivacyAopHook: enter and exit bracket the span, as ActivityResultAop's do; nothing is audited
 * here.
 */
package com.meituan.android.privacy.aop;

public final class PrivacyAopHook {

    private PrivacyAopHook() {
    }

    public static void enter() {
        ActivityResultAop.enter();
    }

    public static void exit() {
        ActivityResultAop.exit();
    }
}
