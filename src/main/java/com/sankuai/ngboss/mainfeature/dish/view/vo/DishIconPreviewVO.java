package com.sankuai.ngboss.mainfeature.dish.view.vo;

import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO;

import java.util.ArrayList;

/**
 * 图片预览页的数据: the page's image, its crops, and the size each crop is shown at across the
 * screen width. A crop's url is the one set on the page, else the crop of that ratio in the
 * multimedias, else the page's image.
 */
public class DishIconPreviewVO {
    private String url;
    private ArrayList<MultimediaTO> multimedias;
    private int screenWidth;
    private String url4_3;
    private String url1_1;
    private String url16_9;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ArrayList<MultimediaTO> getMultimedias() {
        return multimedias;
    }

    public void setMultimedias(ArrayList<MultimediaTO> multimedias) {
        this.multimedias = multimedias;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public String getUrl4_3() {
        return url4_3 != null ? url4_3 : urlOf(DishIconPreviewTO.prepare_4_3);
    }

    public void setUrl4_3(String url4_3) {
        this.url4_3 = url4_3;
    }

    public String getUrl1_1() {
        return url1_1 != null ? url1_1 : urlOf(DishIconPreviewTO.prepare_1_1);
    }

    public void setUrl1_1(String url1_1) {
        this.url1_1 = url1_1;
    }

    public String getUrl16_9() {
        return url16_9 != null ? url16_9 : urlOf(DishIconPreviewTO.prepare_16_9);
    }

    public void setUrl16_9(String url16_9) {
        this.url16_9 = url16_9;
    }

    public String getUrlOriginal() {
        return urlOf(DishIconPreviewTO.prepare_original);
    }

    public int getHeight4_3() {
        return screenWidth * 3 / 4;
    }

    public int getHeight1_1() {
        return screenWidth;
    }

    public int getHeight16_9() {
        return screenWidth * 9 / 16;
    }

    public int getHeight55_14() {
        return screenWidth * 14 / 55;
    }

    /** The original keeps no fixed ratio; it is shown in the 4:3 frame. */
    public int getHeightOriginal() {
        return getHeight4_3();
    }

    private String urlOf(int contentType) {
        if (multimedias != null) {
            for (MultimediaTO multimedia : multimedias) {
                if (multimedia.getContentType() != null && multimedia.getContentType() == contentType
                        && multimedia.getFileUrl() != null) {
                    return multimedia.getFileUrl();
                }
            }
        }
        return url != null ? url : "";
    }
}
