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

    public ImageParams build() {
        return params;
    }
}
