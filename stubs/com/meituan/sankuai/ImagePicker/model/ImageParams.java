/*
 * Stand-in for the image-picker SDK's pick options: the crop size, whether to crop, and the
 * privacy token the pick is made under.
 */
package com.meituan.sankuai.ImagePicker.model;

public class ImageParams {
    int width;
    int height;
    boolean needClip;
    String token;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isNeedClip() {
        return needClip;
    }

    public String getToken() {
        return token;
    }
}
