package com.sankuai.ngboss.baselibrary.imgpicker;

import com.meituan.sankuai.ImagePicker.model.SelectResult;

/**
 * Receives the picked images, or null when the pick failed.
 */
public interface ImageSelectCallback {
    void onSelected(SelectResult result);
}
