package com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean;

import java.util.ArrayList;

/**
 * The store's other-price settings from the server: the other-price status (1 on), whether
 * display categories are on, and the other-price kinds.
 */
public class OtherPriceConfig {
    private Integer otherPriceStatus;
    private Boolean displayCategoryEnabled;
    private ArrayList<OtherPriceItemVO> otherPriceItems;

    public Integer getOtherPriceStatus() {
        return otherPriceStatus;
    }

    public Boolean isDisplayCategoryEnabled() {
        return displayCategoryEnabled;
    }

    public ArrayList<OtherPriceItemVO> getOtherPriceItems() {
        return otherPriceItems;
    }
}
