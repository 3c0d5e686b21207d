/*
 * Stand-in for the privacy-compliance SDK's agent that marks where a page hands results on to
 * other pages (on ... off), for its auditing; nothing is audited here, so the marks do nothing.
 */
package com.meituan.android.privacy.aop;

public class PrivacyDidCallAgent {

    public static void on() {
    }

    public static void off() {
    }
}
