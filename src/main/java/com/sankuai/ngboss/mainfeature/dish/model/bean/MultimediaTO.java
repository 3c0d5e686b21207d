package com.sankuai.ngboss.mainfeature.dish.model.bean;

/**
 * 多媒体文件: one file of an item, its file type (1 is an image), its content type (which
 * picture of the item it is, such as a crop ratio) and its URL.
 */
public class MultimediaTO {
    private Integer fileType;
    private Integer contentType;
    private String fileUrl;

    public MultimediaTO() {
    }

    public MultimediaTO(Integer fileType, Integer contentType, String fileUrl) {
        this.fileType = fileType;
        this.contentType = contentType;
        this.fileUrl = fileUrl;
    }

    public Integer getFileType() {
        return fileType;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
