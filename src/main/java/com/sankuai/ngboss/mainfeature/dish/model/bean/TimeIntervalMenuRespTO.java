/*
 * Carries a POI menu id and a message, and getMessage returns the fixed text "创建失败" in place of an
 * empty message.
 */
package com.sankuai.ngboss.mainfeature.dish.model.bean;

import com.sankuai.ngboss.baselibrary.utils.StringUtils;

public class TimeIntervalMenuRespTO {
    private long poiMenuId;
    private String message;

    public long getPoiMenuId() {
        return poiMenuId;
    }

    public String getMessage() {
        if(StringUtils.isEmpty(message)){
            return "创建失败";
        }
        return message;
    }

    public void setPoiMenuId(long poiMenuId) {
        this.poiMenuId = poiMenuId;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
