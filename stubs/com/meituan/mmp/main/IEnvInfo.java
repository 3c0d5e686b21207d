/*
 * Stand-in for the mini-program container's host environment (no container runs here): what the
 * host app tells it about itself.
 */
package com.meituan.mmp.main;

import android.content.Context;

public abstract class IEnvInfo {

    public abstract Context getApplicationContext();

    public abstract String getUUID();

    public abstract String getUserID();

    public abstract String getChannel();

    public abstract String getAppVersionName();

    public abstract int getAppVersionCode();

    public abstract boolean isProdEnv();

    public abstract String getWXAppId();

    public abstract String getAppCode();

    public abstract String getAppID();

    public abstract String getAppName();

    public abstract int getMobileAppId();
}
