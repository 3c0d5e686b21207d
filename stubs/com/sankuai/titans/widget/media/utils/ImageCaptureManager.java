/*
 * Stand-in for the web container's media helper that names a new picture file in a public folder.
 */
package com.sankuai.titans.widget.media.utils;

import android.os.Environment;

import java.io.File;

public final class ImageCaptureManager {
    private ImageCaptureManager() {
    }

    public static File createFile(String type) {
        File dir = Environment.getExternalStoragePublicDirectory(type);
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
