/*
 * Holds the store's time-interval menu list. getMenus never returns null: it gives a new empty
 * list when menus is null. Each MenuListItemTO supplies its name to a wheel through getContent.
 */
package com.sankuai.ngboss.mainfeature.dish.model.bean;

import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MultiSaleTime;
import com.sankuai.ngboss.ui.wheel.wheelview.source.WheelDataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's time-interval menus: each with its name, id, status (1 in effect), who published it
 * (1 the HQ) and sale time.
 */
public class StoreMenuListTO {
    private List<MenuListItemTO> menus = new ArrayList<>();

    public List<MenuListItemTO> getMenus() {
        return menus == null ? new ArrayList<>() : menus;
    }

    /**
     * A non-static inner class, so each item belongs to an enclosing StoreMenuListTO, and a new
     * item can only be made through an outer instance.
     */
    public class MenuListItemTO implements WheelDataSource {
        private Long poiMenuId;
        private String name;
        private Integer status;
        private Integer publishType;
        private MultiSaleTime multiSaleTime;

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

        public Integer getStatus() {
            return status;
        }

        public Integer getPublishType() {
            return publishType;
        }

        public MultiSaleTime getMultiSaleTime() {
            return multiSaleTime;
        }

        /**
         * The WheelDataSource content is the menu name; a null name gives null content.
         */
        @Override
        public String getContent() {
            return name;
        }
    }
}
