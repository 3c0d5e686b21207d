/*
 * Stand-in for the MSI container API framework (see MsiEnvironment): the same context under the
 * framework's short name.
 */
package com.meituan.msi;

import android.content.Context;

public final class MsiEnv {

    private MsiEnv() {
    }

    public static Context getContext() {
        return MsiEnvironment.getContext();
    }
}
