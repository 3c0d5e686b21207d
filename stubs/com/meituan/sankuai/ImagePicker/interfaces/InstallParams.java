/*
 * Stand-in for the image-picker SDK's page settings: the title and hint the picker page shows
 * (with their defaults), whether it shows them, and whether it offers the camera and the album.
 */
package com.meituan.sankuai.ImagePicker.interfaces;

public class InstallParams implements b {
    private static final String DEFAULT_TITLE = "选择图片";
    private static final String DEFAULT_DESC = "拍照或从相册选择";

    private String title = DEFAULT_TITLE;
    private String desc = DEFAULT_DESC;
    private boolean showTitle = true;
    private boolean showDesc = true;
    private boolean enableTakePhoto = true;
    private boolean enableAlbum = true;

    public String getDefaultTitle() {
        return DEFAULT_TITLE;
    }

    public String getDefaultDesc() {
        return DEFAULT_DESC;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setShowDesc(boolean showDesc) {
        this.showDesc = showDesc;
    }

    public void setEnableTakePhoto(boolean enableTakePhoto) {
        this.enableTakePhoto = enableTakePhoto;
    }

    public void setEnableAlbum(boolean enableAlbum) {
        this.enableAlbum = enableAlbum;
    }

    @Override
    public void a(String title) {
        setTitle(title);
    }

    @Override
    public void b(String desc) {
        setDesc(desc);
    }

    @Override
    public String d() {
        return getDefaultTitle();
    }

    @Override
    public String e() {
        return getDefaultDesc();
    }

    @Override
    public void a(boolean showTitle) {
        setShowTitle(showTitle);
    }

    @Override
    public void b(boolean showDesc) {
        setShowDesc(showDesc);
    }

    @Override
    public void c(boolean enableTakePhoto) {
        setEnableTakePhoto(enableTakePhoto);
    }

    @Override
    public void d(boolean enableAlbum) {
        setEnableAlbum(enableAlbum);
    }
}
