/*
 * Stand-in for the image-picker SDK's pick options: the crop size, whether to crop, the
 * privacy token the pick is made under, the largest size and the quality kept, and how many to pick.
 */
package com.meituan.sankuai.ImagePicker.model;

public class ImageParams {
    int width;
    int height;
    boolean needClip;
    String token;
    int maxWidth;
    int maxHeight;
    int quality = 100;
    int maxCount = 1;
    int minCount = 1;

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

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getQuality() {
        return quality;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMinCount() {
        return minCount;
    }
}
