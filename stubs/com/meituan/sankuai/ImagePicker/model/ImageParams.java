/*
 * Stand-in for the image-picker SDK's pick options: the crop size, whether to crop, the
 * privacy token the pick is made under, the largest size and the quality kept, how many to pick,
 * whether to compress, the largest file, whether WebP is offered and the crop page's title.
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
    boolean needCompress;
    boolean singleSelect;
    long maxFileSize;
    boolean includeWebp;
    String title;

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

    public void setClipWidth(int width) {
        this.width = width;
    }

    public void setClipHeight(int height) {
        this.height = height;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSceneToken(String token) {
        this.token = token;
    }

    public void setIncludeWebp(boolean includeWebp) {
        this.includeWebp = includeWebp;
    }
}
