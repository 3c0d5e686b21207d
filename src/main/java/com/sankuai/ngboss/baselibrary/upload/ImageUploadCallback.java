package com.sankuai.ngboss.baselibrary.upload;

import com.sankuai.ngboss.baselibrary.upload.bean.ImageBean;

/**
 * Hears the end of an image upload: the image, or null when it failed. The pages implement
 * onUploaded (most as a lambda); the uploaders call onUploaded.
 */
public interface ImageUploadCallback {
    void onUploaded(ImageBean image);

    default void onLoadSuccess(ImageBean image) {
        onUploaded(image);
    }
}
