/* Stand-in for the app-upgrade SDK's version record: isUpdated when a newer version is out. */
package com.meituan.android.uptodate.model;

public class VersionInfo {

    public boolean isUpdated;
}
