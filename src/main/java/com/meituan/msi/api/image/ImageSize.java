/*
 * Mutable holder for an image's width, height and path. Width and height can be read back, but the
 * path can only be set.
 */
package com.meituan.msi.api.image;

public class ImageSize {
    private int width = 0;
    private int height = 0;
    private String path = "";

    /**
     * Stores the values as given, with no range check on the width or height.
     */
    public ImageSize(int width, int height, String path) {
        this.width = width;
        this.height = height;
        this.path = path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
