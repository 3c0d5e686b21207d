/*
 * Stand-in for the image-picker SDK's album settings under their short names ("b"): a/b(String)
 * the title and description, d/e their defaults, a/b(boolean) whether they show, c/d(boolean)
 * whether taking a photo and the album are offered. InstallParams is one.
 */
package com.meituan.sankuai.ImagePicker.interfaces;

public interface b {

    void a(String title);

    void b(String desc);

    String d();

    String e();

    void a(boolean showTitle);

    void b(boolean showDesc);

    void c(boolean enableTakePhoto);

    void d(boolean enableAlbum);
}
