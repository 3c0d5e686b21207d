/*
 * Stand-in for the Yoda verification SDK's launch configuration; Adapter keeps every default.
 */
package com.meituan.android.yoda.config.launch;

public interface LaunchConfig {

    class Adapter implements LaunchConfig {
    }
}
