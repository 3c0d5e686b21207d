package com.meituan.epassport.manage;

import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.meituan.epassport.base.EPassportSdkManager;

import java.io.File;

/**
 * content:// Uris for the SDK's own files (photos taken for a form, downloaded papers), through
 * the FileProvider that the manifest declares under AUTHORITY_SUFFIX.
 */
public final class FileProviderHelper {

    public static final String AUTHORITY_SUFFIX = ".epassport.fileprovider";

    private FileProviderHelper() {
    }

    public static Uri getUriForFile(File file) {
        android.content.Context context = EPassportSdkManager.getContext();
        return FileProvider.getUriForFile(context, context.getPackageName() + AUTHORITY_SUFFIX, file);
    }
}
