package com.sankuai.ngboss.mainfeature.dish.photo.model.bean;

/**
 * Asks the server to read the dishes off an uploaded menu photo.
 */
public class RecognizeTO {
    private String menuImgUrl;

    public String getMenuImgUrl() {
        return menuImgUrl;
    }

    public void setMenuImgUrl(String menuImgUrl) {
        this.menuImgUrl = menuImgUrl;
    }
}
