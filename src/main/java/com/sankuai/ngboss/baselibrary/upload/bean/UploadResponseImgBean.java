package com.sankuai.ngboss.baselibrary.upload.bean;

/**
 * The image server's answer to an upload.
 */
public class UploadResponseImgBean {
    private String originalLink;
    private long originalFileSize;

    public String getOriginalLink() {
        return originalLink;
    }

    public long getOriginalFileSize() {
        return originalFileSize;
    }
}
