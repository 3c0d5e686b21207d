/*
 * Stand-in for the image-picker SDK's pick result: the picked images in order.
 */
package com.meituan.sankuai.ImagePicker.model;

import java.util.ArrayList;
import java.util.List;

public class SelectResult {
    private final List<ImageItem> images = new ArrayList<>();

    public List<ImageItem> getImages() {
        return images;
    }

    /** getImages under the SDK's short name. */
    public List<ImageItem> a() {
        return images;
    }
}
