/*
 * Stand-in for the web container's media helper that saves a picture to a public folder: the
 * stream is written to the file and the file's Uri handed back (null when it can't be written).
 */
package com.sankuai.titans.widget.media.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class MediaStoreHelper {
    private MediaStoreHelper() {
    }

    public static Uri saveBitmapToPublicDirectory(Context context, File file, String displayName, String mimeType,
                                                  InputStream input, String privacyToken) {
        try (InputStream in = input; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        }
    }
}
