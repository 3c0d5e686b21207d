/*
 * Stand-in for the privacy-compliance SDK's hook around an activity result under the name
 * PrivacyDidCallAgent: on and off bracket the span, as ActivityResultAop's enter and exit do;
 * nothing is audited here.
 */
package com.meituan.android.privacy.aop;

public final class PrivacyDidCallAgent {

    private PrivacyDidCallAgent() {
    }

    public static void on() {
        ActivityResultAop.enter();
    }

    public static void off() {
        ActivityResultAop.exit();
    }
}
