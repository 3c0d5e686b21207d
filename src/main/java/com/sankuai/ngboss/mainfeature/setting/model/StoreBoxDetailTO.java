/*
 * Read-only pair of a store name and a box name, with getters only.
 */
package com.sankuai.ngboss.mainfeature.setting.model;

/**
 * 打包盒校验失败的一项：门店名与打包盒名
 */
public class StoreBoxDetailTO {

    private String poiName;

    private String boxName;

    public String getPoiName() {
        return poiName;
    }

    public String getBoxName() {
        return boxName;
    }
}
