/*
 * Options for previewing images: the list of image links, the image shown first, a menu flag and a
 * scene token.
 */
package com.meituan.msi.api.image;

import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;

import java.util.ArrayList;

@MsiSupport
public class PreviewImageParam {
    /**
     * Starts as true unless the caller sets it.
     */
    public boolean showmenu = true;
    public String current; // 当前显示图片的http链接
    /**
     * The link list must be present, and each of its elements is checked as a String.
     */
    @MsiParamChecker(genericClass = String.class, required = true)
    public ArrayList<String> urls; // 需要预览的图片http链接列表

    public MtParam _mt;

    @MsiSupport
    public static class MtParam {
        String sceneToken;
    }
}
