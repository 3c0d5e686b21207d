/*
 * Stand-in for the device-security SDK (MTGuard). No guard engine runs here: the device
 * fingerprint is the system's build fingerprint.
 */
package com.meituan.android.common.mtguard;

import android.os.Build;

public final class MTGuard {

    private MTGuard() {
    }

    public static String deviceFingerprintData(Object callback) {
        return Build.FINGERPRINT;
    }
}
