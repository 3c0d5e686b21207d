package com.sankuai.ngboss.baselibrary.upload;

import com.sankuai.ngboss.baselibrary.upload.bean.ImageBean;

/**
 * Hears the end of an image upload: the image, or null when it failed. The uploaders call
 * onUploaded; the pages implement it, often as a lambda.
 */
public interface ImageUploadCallback {
    void onUploaded(ImageBean image);

    default void onLoadSuccess(ImageBean image) {
    }
}
