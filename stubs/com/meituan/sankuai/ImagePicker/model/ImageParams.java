/*
 * Stand-in for the image-picker SDK's pick options: the crop size, whether to crop, the
 * privacy token the pick is made under, the largest size and the quality kept, how many to pick,
 * whether to compress, whether WebP files may be picked, and the crop page's title.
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
    String sceneToken;
    boolean includeWebp = true;
    String title;
    boolean compress;
    boolean multiSelect;
    long maxFileSize;
    int selectMode;
    int uploadMode;
    boolean limitOriSize;
    long scaleImageSize;

    /** The crop size; a crop size given makes the pick crop. */
    public void setClipWidth(int clipWidth) {
        width = clipWidth;
        needClip = true;
    }

    public void setClipHeight(int clipHeight) {
        height = clipHeight;
        needClip = true;
    }

    /** The title of the crop page. */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /** The privacy scene the pick is made under. */
    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
        this.token = sceneToken;
    }

    public void setIncludeWebp(boolean includeWebp) {
        this.includeWebp = includeWebp;
    }

    public boolean isIncludeWebp() {
        return includeWebp;
    }

    public boolean isCompress() {
        return compress;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public int getSelectMode() {
        return selectMode;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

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
