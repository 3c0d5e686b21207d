/*
 * Stand-in for the image-picker SDK's older entry point: its RxJava 2 side, which here only
 * crops (see ImageCropper).
 */
package com.meituan.sankuai.ImagePicker;

import com.meituan.sankuai.ImagePicker.impls.ImageCropper;

public final class ImagePicker {

    private static final ImagePicker INSTANCE = new ImagePicker();

    private final ImageCropper cropper = new ImageCropper();

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImageCropper getImagePickerRxJava2() {
        return cropper;
    }
}
