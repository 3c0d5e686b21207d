package com.sankuai.ngboss.mainfeature.dish.model.bean;

/**
 * Asks the server for the crops of one uploaded image.
 */
public class DishIconPreviewRequest {
    public String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
