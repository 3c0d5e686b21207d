/*
 * Stand-in for the image-picker SDK's options builder under its short names ("b"), over
 * ImageParamsBuilder: e/f the crop width and height, b(int)/c the largest width and height, a the
 * compression, g how many to pick, b(boolean) whether to crop, b(String) the scene token, d the
 * result type, b() builds.
 */
package com.meituan.sankuai.ImagePicker.model;

public final class b {

    private final ImageParamsBuilder builder = ImageParamsBuilder.create();
    private int resultType;

    public static b a() {
        return new b();
    }

    public b e(int clipWidth) {
        builder.clipWidth(clipWidth);
        return this;
    }

    public b f(int clipHeight) {
        builder.clipHeight(clipHeight);
        return this;
    }

    public b b(int maxWidth) {
        builder.maxWidth(maxWidth);
        return this;
    }

    public b c(int maxHeight) {
        builder.maxHeight(maxHeight);
        return this;
    }

    public b a(int compression) {
        builder.setCompression(compression);
        return this;
    }

    public b g(int maxCount) {
        builder.maxCount(maxCount);
        return this;
    }

    public b b(boolean needClip) {
        builder.needClip(needClip);
        return this;
    }

    public b b(String sceneToken) {
        builder.sceneToken(sceneToken);
        return this;
    }

    public b d(int resultType) {
        this.resultType = resultType;
        return this;
    }

    public ImageParams b() {
        ImageParams params = builder.build();
        params.setResultType(resultType);
        return params;
    }
}
