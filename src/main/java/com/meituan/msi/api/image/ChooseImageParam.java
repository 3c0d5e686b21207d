/*
 * Options for picking images: how many, which size variants and which sources, plus a nested scene
 * token.
 */
package com.meituan.msi.api.image;

import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;

import java.util.List;

@MsiSupport
public class ChooseImageParam {
    /**
     * Starts at 9 unless the caller sets it.
     */
    public int count = 9;

    /**
     * Each list element must be one of the two listed values.
     */
    @MsiParamChecker(genericClass = String.class, in = {"original", "compressed"})
    public List<String> sizeType;

    @MsiParamChecker(in = {"album", "camera"})
    public String[] sourceType; // 所选的图片的来源,album-从相册选图，camera-使用相机

    public MtParam _mt;

    @MsiSupport
    public static class MtParam {
        public String sceneToken;
    }

}
