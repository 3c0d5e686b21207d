package com.sankuai.ngboss.baselibrary.upload;

import com.sankuai.ngboss.baselibrary.upload.bean.ImageBean;

/**
 * Hears the end of an image upload: the image, or null when it failed. The pages implement it
 * as onUploaded or as onLoadSuccess; the uploaders call onUploaded.
 */
public interface ImageUploadCallback {
    default void onUploaded(ImageBean image) {
        onLoadSuccess(image);
    }

    default void onLoadSuccess(ImageBean image) {
    }
}
