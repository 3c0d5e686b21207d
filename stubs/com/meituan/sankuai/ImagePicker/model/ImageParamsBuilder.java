/*
 * Stand-in for the image-picker SDK's builder of pick options.
 */
package com.meituan.sankuai.ImagePicker.model;

public class ImageParamsBuilder {
    private final ImageParams params = new ImageParams();

    public static ImageParamsBuilder create() {
        return new ImageParamsBuilder();
    }

    public ImageParamsBuilder width(int width) {
        params.width = width;
        return this;
    }

    public ImageParamsBuilder height(int height) {
        params.height = height;
        return this;
    }

    public ImageParamsBuilder needClip(boolean needClip) {
        params.needClip = needClip;
        return this;
    }

    public ImageParamsBuilder token(String token) {
        params.token = token;
        return this;
    }

    public ImageParamsBuilder cropWidth(int width) {
        return width(width);
    }

    public ImageParamsBuilder cropHeight(int height) {
        return height(height);
    }

    public ImageParamsBuilder crop(boolean crop) {
        return needClip(crop);
    }

    public ImageParamsBuilder maxWidth(int maxWidth) {
        params.maxWidth = maxWidth;
        return this;
    }

    public ImageParamsBuilder maxHeight(int maxHeight) {
        params.maxHeight = maxHeight;
        return this;
    }

    public ImageParamsBuilder quality(int quality) {
        params.quality = quality;
        return this;
    }

    public ImageParamsBuilder maxCount(int maxCount) {
        params.maxCount = maxCount;
        return this;
    }

    public ImageParamsBuilder minCount(int minCount) {
        params.minCount = minCount;
        return this;
    }

    public ImageParamsBuilder needCompress(boolean compress) {
        params.compress = compress;
        return this;
    }

    public ImageParamsBuilder setMultiSelect(boolean multiSelect) {
        params.multiSelect = multiSelect;
        return this;
    }

    public ImageParamsBuilder clipWidth(int width) {
        return width(width);
    }

    public ImageParamsBuilder clipHeight(int height) {
        return height(height);
    }

    public ImageParamsBuilder singleSelect(boolean single) {
        return setMultiSelect(!single);
    }

    public ImageParamsBuilder maxFileSize(long maxFileSize) {
        params.maxFileSize = maxFileSize;
        return this;
    }

    public ImageParamsBuilder includeWebp(boolean includeWebp) {
        params.includeWebp = includeWebp;
        return this;
    }

    public ImageParamsBuilder sceneToken(String sceneToken) {
        params.setSceneToken(sceneToken);
        return this;
    }

    public ImageParamsBuilder title(String title) {
        params.title = title;
        return this;
    }

    public ImageParamsBuilder setMaxWidth(int maxWidth) {
        return maxWidth(maxWidth);
    }

    public ImageParamsBuilder setMaxHeight(int maxHeight) {
        return maxHeight(maxHeight);
    }

    public ImageParamsBuilder setQuality(int quality) {
        return quality(quality);
    }

    public ImageParamsBuilder setMaxSelectCount(int maxCount) {
        return maxCount(maxCount);
    }

    /** 1 picks from the album, 2 takes a photo. */
    public ImageParamsBuilder setSelectMode(int selectMode) {
        params.selectMode = selectMode;
        return this;
    }

    public ImageParamsBuilder setNeedClip(boolean needClip) {
        return needClip(needClip);
    }

    public ImageParamsBuilder setWidth(int width) {
        return width(width);
    }

    public ImageParamsBuilder setHeight(int height) {
        return height(height);
    }

    /** The quality kept, in percent; 0 leaves the image uncompressed. */
    public ImageParamsBuilder setCompression(int compression) {
        if (compression > 0) {
            params.quality = compression;
            params.compress = true;
        }
        return this;
    }

    public ImageParamsBuilder setSelectCount(int count) {
        return maxCount(count);
    }

    /** 1 uploads through the app's native call, 2 hands the picked image back. */
    public ImageParamsBuilder setUploadMode(int uploadMode) {
        params.uploadMode = uploadMode;
        return this;
    }

    public ImageParamsBuilder setSceneToken(String sceneToken) {
        return sceneToken(sceneToken);
    }

    /** The largest file size that may be picked. */
    public ImageParamsBuilder setLimitSize(long limitSize) {
        return maxFileSize(limitSize);
    }

    /** Whether the size limit applies to the original file rather than the scaled one. */
    public ImageParamsBuilder setLimitOriSize(boolean limitOriSize) {
        params.limitOriSize = limitOriSize;
        return this;
    }

    /** The largest size in bytes the picked image is scaled down to. */
    public ImageParamsBuilder setScaleImageSize(long scaleImageSize) {
        params.scaleImageSize = scaleImageSize;
        return this;
    }

    public ImageParams build() {
        return params;
    }
}
