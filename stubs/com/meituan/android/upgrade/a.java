/* Stand-in for the app-upgrade SDK's check callback ("a"): the version found, or the check's error. */
package com.meituan.android.upgrade;

import com.meituan.android.uptodate.model.VersionInfo;

public interface a {

    void a(VersionInfo versionInfo, boolean isSilent);

    void a(d error);
}
