/*
 * Stand-in for the image-picker SDK's picked image: the original file and, when cropping was
 * asked for, the cropped file.
 */
package com.meituan.sankuai.ImagePicker.model;

import android.net.Uri;

public class ImageItem extends a {
    private Uri original;
    private Uri clipped;

    public ImageItem() {
    }

    public ImageItem(Uri original) {
        this.original = original;
    }

    public ImageItem(Uri original, Uri clipped) {
        this.original = original;
        this.clipped = clipped;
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

    public Uri getUri() {
        return original;
    }

    public void setUri(Uri uri) {
        this.original = uri;
    }

    public Uri getClipUri() {
        return clipped;
    }

    @Override
    public Uri a() {
        return getUri();
    }

    @Override
    public void a(Uri uri) {
        setUri(uri);
    }
}
