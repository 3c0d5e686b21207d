/*
 * LaunchConfig that keeps every LaunchConfig.Adapter default and is created only through create().
 */
package com.meituan.android.yoda;

import com.meituan.android.yoda.config.launch.LaunchConfig;

public final class DefaultLaunchConfig extends LaunchConfig.Adapter {

    private DefaultLaunchConfig() {
    }

    public static DefaultLaunchConfig create() {
        return new DefaultLaunchConfig();
    }
}
