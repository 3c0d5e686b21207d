package com.sankuai.ngboss.baselibrary.utils;

import android.os.Environment;

/**
 * Where the app keeps files on shared storage.
 */
public class StorageUtils {

    public static String getExternalRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** The app's cache folder on shared storage. */
    public static String getExternalCachePath() {
        return getExternalRootPath() + "/acme/ngboss/cache";
    }
}
