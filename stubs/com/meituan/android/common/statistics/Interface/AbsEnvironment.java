/*
 * Stand-in for the maker's statistics SDK (not served by any registry): the environment that
 * every statistics event carries.
 */
package com.meituan.android.common.statistics.Interface;

public abstract class AbsEnvironment {
    public abstract String getUid();

    public abstract String getCh();

    public abstract String getLat();

    public abstract String getLng();

    public abstract int getAppId();

    public abstract String getAppName();
}
