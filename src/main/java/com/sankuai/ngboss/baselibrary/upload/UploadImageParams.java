package com.sankuai.ngboss.baselibrary.upload;

import com.meituan.sankuai.ImagePicker.model.ImageParams;
import com.meituan.sankuai.ImagePicker.model.ImageParamsBuilder;

/**
 * The picker options of an image upload.
 */
public final class UploadImageParams {
    private UploadImageParams() {
    }

    /** A dish image: cropped to 1080 x 810 (4:3); animated images are taken as they are. */
    public static ImageParams getImageParamsWithCropAndGif() {
        return ImageParamsBuilder.create().width(1080).height(810).needClip(true)
                .maxWidth(1080).maxHeight(810).quality(75).maxCount(1).build();
    }
}
