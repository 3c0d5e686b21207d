package com.sankuai.ngboss.mainfeature.dish.model.bean;

/**
 * The dish helper's state for the store: whether it is switched on, how many dishes need work
 * and the helper page's URL.
 */
public class DishHelperTO {
    private boolean hasSwitchOn;
    private int unQualifiedSpuNum;
    private String url;

    public boolean getHasSwitchOn() {
        return hasSwitchOn;
    }

    public int getUnQualifiedSpuNum() {
        return unQualifiedSpuNum;
    }

    public String getUrl() {
        return url;
    }
}
