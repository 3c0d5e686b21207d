/*
 * Stand-in for the privacy-compliance SDK's permission guard, which audits the permission answers
 * an activity result carries; nothing is audited here.
 */
package com.meituan.android.privacy.aop;

public class PermissionGuard {

    public static void onActivityResult() {
    }

    public static void clear() {
    }
}
