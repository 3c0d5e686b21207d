package com.sankuai.ngboss.mainfeature.dish.model.bean;

import com.sankuai.ngboss.baselibrary.upload.bean.ImageBean;

import java.util.ArrayList;

/**
 * What an image preview page hands back: how it closed (1 back, 2 replaced, 3 re-clipped,
 * 4 deleted), the new image and the image's crops.
 */
public class DishIconPreviewCompleteBean {
    private int type;
    private ImageBean imageBean;
    private ArrayList<MultimediaTO> multimedias;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ImageBean getImageBean() {
        return imageBean;
    }

    public void setImageBean(ImageBean imageBean) {
        this.imageBean = imageBean;
    }

    public ArrayList<MultimediaTO> getMultimedias() {
        return multimedias;
    }

    public void setMultimedias(ArrayList<MultimediaTO> multimedias) {
        this.multimedias = multimedias;
    }
}
