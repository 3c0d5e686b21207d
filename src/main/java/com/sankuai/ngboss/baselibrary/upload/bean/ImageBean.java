package com.sankuai.ngboss.baselibrary.upload.bean;

/**
 * An uploaded image: where it is, its type and its size in bytes.
 */
public class ImageBean {
    public String url;
    public String mimeType;
    public long size;

    public ImageBean() {
    }

    public ImageBean(String url) {
        this.url = url;
    }

    public ImageBean(String url, long size) {
        this.url = url;
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getSize() {
        return size;
    }
}
