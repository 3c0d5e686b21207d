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

    // The options that the React Native pages send by name (JSON keys), beside the ones above.
    int compression;
    boolean includeGif;
    boolean clipAlpha;
    int resultType;
    boolean fixSize;
    int staticMinWidth;
    int staticMinHeight;
    int staticMaxWidth;
    int staticMaxHeight;
    long staticMaxLimitSize;
    int GIFMinWidth;
    int GIFMinHeight;
    int GIFMaxWidth;
    int GIFMaxHeight;
    long GIFMaxLimitSize;
    java.util.List<String> formatList;

    public int getClipWidth() {
        return width;
    }

    public int getClipHeight() {
        return height;
    }

    public void setNeedClip(boolean needClip) {
        this.needClip = needClip;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public int getMaxNum() {
        return maxCount;
    }

    public void setMaxNum(int maxNum) {
        maxCount = maxNum;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    /** The quality kept, in percent; a positive one makes the pick compress. */
    public int getCompression() {
        return compression;
    }

    public void setCompression(int compression) {
        this.compression = compression;
        if (compression > 0) {
            quality = compression;
            compress = true;
        }
    }

    /** The largest file size that may be picked. */
    public long getLimitSize() {
        return maxFileSize;
    }

    public void setLimitSize(long limitSize) {
        maxFileSize = limitSize;
    }

    public void setWhetherLimitOriSize(boolean limitOriSize) {
        this.limitOriSize = limitOriSize;
    }

    public long getScaleImageSize() {
        return scaleImageSize;
    }

    public void setScaleImageSize(long scaleImageSize) {
        this.scaleImageSize = scaleImageSize;
    }

    public boolean isIncludeGif() {
        return includeGif;
    }

    public void setIncludeGif(boolean includeGif) {
        this.includeGif = includeGif;
    }

    public boolean isClipAlpha() {
        return clipAlpha;
    }

    public void setClipAlpha(boolean clipAlpha) {
        this.clipAlpha = clipAlpha;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setFixSize(boolean fixSize) {
        this.fixSize = fixSize;
    }

    public int getStaticMinWidth() {
        return staticMinWidth;
    }

    public void setStaticMinWidth(int value) {
        staticMinWidth = value;
    }

    public int getStaticMinHeight() {
        return staticMinHeight;
    }

    public void setStaticMinHeight(int value) {
        staticMinHeight = value;
    }

    public int getStaticMaxWidth() {
        return staticMaxWidth;
    }

    public void setStaticMaxWidth(int value) {
        staticMaxWidth = value;
    }

    public int getStaticMaxHeight() {
        return staticMaxHeight;
    }

    public void setStaticMaxHeight(int value) {
        staticMaxHeight = value;
    }

    public long getStaticMaxLimitSize() {
        return staticMaxLimitSize;
    }

    public void setStaticMaxLimitSize(long value) {
        staticMaxLimitSize = value;
    }

    public int getGIFMinWidth() {
        return GIFMinWidth;
    }

    public void setGIFMinWidth(int value) {
        GIFMinWidth = value;
    }

    public int getGIFMinHeight() {
        return GIFMinHeight;
    }

    public void setGIFMinHeight(int value) {
        GIFMinHeight = value;
    }

    public int getGIFMaxWidth() {
        return GIFMaxWidth;
    }

    public void setGIFMaxWidth(int value) {
        GIFMaxWidth = value;
    }

    public int getGIFMaxHeight() {
        return GIFMaxHeight;
    }

    public void setGIFMaxHeight(int value) {
        GIFMaxHeight = value;
    }

    public long getGIFMaxLimitSize() {
        return GIFMaxLimitSize;
    }

    public void setGIFMaxLimitSize(long value) {
        GIFMaxLimitSize = value;
    }

    public java.util.List<String> getFormatList() {
        return formatList;
    }

    public void setFormatList(java.util.List<String> value) {
        formatList = value;
    }
}
