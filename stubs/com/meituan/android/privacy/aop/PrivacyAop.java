/*
 * Stand-in for the privacy-compliance SDK's hooks, which mark the span of code that may touch
 * private data for its auditing; nothing is audited here, so the marks do nothing.
 */
package com.meituan.android.privacy.aop;

public class PrivacyAop {

    public static void before() {
    }

    public static void after() {
    }
}
