package com.sankuai.ngboss.mainfeature.dish.model.bean;

/**
 * Why a dish can't be deleted, as the server explains it: a short message and the combos, banquet
 * menus and dishes that still use it, each as display text.
 */
public class DishDetailMsg {
    private String briefMsg;
    private String combo = "";
    private String banquet = "";
    private String goods = "";

    public String getBriefMsg() {
        return briefMsg;
    }

    public String getCombo() {
        return combo == null ? "" : combo;
    }

    public String getBanquet() {
        return banquet == null ? "" : banquet;
    }

    public String getGoods() {
        return goods == null ? "" : goods;
    }
}
