/*
 * Builds one create-or-update request from three parts: the Menu header, the Good entries the menu
 * holds, and the prices of its dishes as MenuGoodsPriceTO. Unlike TimeIntervalMenuBO, the list
 * getters here return the fields as stored, so an unset list reads as null and callers must check
 * it.
 */
package com.sankuai.ngboss.mainfeature.dish.model.bean;

import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MenuGoodsPriceTO;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MultiSaleTime;

import java.util.List;

/**
 * Request to create or update a time-interval menu: the menu, what it holds (dishes or categories)
 * and the prices of its dishes.
 */
public class TimeIntervalMenuTO {
    private Menu menu;
    /**
     * Dishes and categories the menu holds; null unless set.
     */
    private List<Good> goods;
    /**
     * Prices of the menu's dishes; null unless set, and stored without copying.
     */
    private List<MenuGoodsPriceTO> menuGoodsPriceList;

    public Menu getMenu() {
        return menu;
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    public List<Good> getGoods() {
        return goods;
    }

    public void setGoods(List<Good> goods) {
        this.goods = goods;
    }

    public List<MenuGoodsPriceTO> getMenuGoodsPriceList() {
        return menuGoodsPriceList;
    }

    public void setMenuGoodsPriceList(List<MenuGoodsPriceTO> menuGoodsPriceList) {
        this.menuGoodsPriceList = menuGoodsPriceList;
    }

    /**
     * Static nested, so it can be made without an outer TimeIntervalMenuTO. Its fields mirror the
     * menu part of TimeIntervalMenuBO, but poiSaleTimeType and type are Integer here and may be
     * null.
     */
    public static class Menu {
        private Long poiMenuId;
        private String name;
        private Integer poiSaleTimeType;
        private MultiSaleTime multiSaleTime;
        /**
         * Primitive, so a menu built without setEnable reads as false.
         */
        private boolean enable;
        private Integer type;
        /**
         * Boxed; null when the request leaves the pricing choice out.
         */
        private Integer priceSyncStrategy;

        public Long getPoiMenuId() {
            return poiMenuId;
        }

        public void setPoiMenuId(Long poiMenuId) {
            this.poiMenuId = poiMenuId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getPoiSaleTimeType() {
            return poiSaleTimeType;
        }

        public void setPoiSaleTimeType(Integer poiSaleTimeType) {
            this.poiSaleTimeType = poiSaleTimeType;
        }

        public MultiSaleTime getMultiSaleTime() {
            return multiSaleTime;
        }

        public void setMultiSaleTime(MultiSaleTime multiSaleTime) {
            this.multiSaleTime = multiSaleTime;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getPriceSyncStrategy() {
            return priceSyncStrategy;
        }

        public void setPriceSyncStrategy(Integer priceSyncStrategy) {
            this.priceSyncStrategy = priceSyncStrategy;
        }
    }

    /**
     * One thing the menu holds: a dish (relationType its goods type) or a category (0 a base
     * category, 1 a display category), with the category's own sale time.
     */
    public static class Good {
        /**
         * Id of the dish or category, read together with relationType.
         */
        private Long relationId;
        /**
         * An int, so an unset relationType reads as 0, which for a category entry is the
         * base-category value named above.
         */
        private int relationType;
        /**
         * Sale time of this entry alone, kept apart from the menu's own multiSaleTime; null when
         * not set.
         */
        private MultiSaleTime multiSaleTime;

        public Long getRelationId() {
            return relationId;
        }

        public void setRelationId(Long relationId) {
            this.relationId = relationId;
        }

        public int getRelationType() {
            return relationType;
        }

        public void setRelationType(int relationType) {
            this.relationType = relationType;
        }

        public MultiSaleTime getMultiSaleTime() {
            return multiSaleTime;
        }

        public void setMultiSaleTime(MultiSaleTime multiSaleTime) {
            this.multiSaleTime = multiSaleTime;
        }
    }
}
