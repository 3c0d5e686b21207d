/*
 * Stand-in for the privacy-compliance SDK's proxy of android.os.Build, through which the app
 * reads the device serial so that the SDK can audit it; this one reads it from the system as is.
 */
package com.meituan.android.privacy.aop;

import android.os.Build;

public class BuildProxy {

    public static String getSerial() {
        return Build.getSerial();
    }
}
