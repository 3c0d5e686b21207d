/*
 * Names the one menu to delete by its poiMenuId, which is null until set.
 */
package com.sankuai.ngboss.mainfeature.dish.model.bean;

/**
 * Request to delete a time-interval menu.
 */
public class TimeIntervalMenuDeleteReqTO {
    private Long poiMenuId;

    public Long getPoiMenuId() {
        return poiMenuId;
    }

    public void setPoiMenuId(Long poiMenuId) {
        this.poiMenuId = poiMenuId;
    }
}
