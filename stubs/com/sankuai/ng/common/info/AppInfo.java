/*
 * Stand-in for the common SDK's app info: whether the host app runs as a debug build, as the host
 * sets it (null until then).
 */
package com.sankuai.ng.common.info;

public final class AppInfo {

    public static volatile Boolean isDebug;

    private AppInfo() {
    }
}
