/*
 * Stand-in for the image-picker SDK's picked image: the original file and, when cropping was
 * asked for, the cropped file.
 */
package com.meituan.sankuai.ImagePicker.model;

import android.net.Uri;

public class ImageItem {
    private final Uri original;
    private final Uri clipped;

    public ImageItem(Uri original, Uri clipped) {
        this.original = original;
        this.clipped = clipped;
    }

    public ImageItem(Uri original) {
        this(original, null);
    }

    public Uri getUri() {
        return original;
    }

    public Uri getCropUri() {
        return clipped;
    }

    public Uri getOriginal() {
        return original;
    }

    public Uri getClipped() {
        return clipped;
    }
}
