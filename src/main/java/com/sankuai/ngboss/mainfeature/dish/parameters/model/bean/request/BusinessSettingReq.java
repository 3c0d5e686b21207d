/*
 * Groups two store settings: packing-fee charging and standalone lunch box sale. Either one stays
 * null until its setter is called. UpdateBusinessSettingTO wraps one instance as its only field.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request;

/**
 * 门店业务设置（打包费等）
 */
public class BusinessSettingReq {

    private BoxChargeTypeSetting boxChargeTypeSetting;
    private LunchBoxSetting lunchBoxSetting;

    public BoxChargeTypeSetting getBoxChargeTypeSetting() {
        return boxChargeTypeSetting;
    }

    public void setBoxChargeTypeSetting(BoxChargeTypeSetting boxChargeTypeSetting) {
        this.boxChargeTypeSetting = boxChargeTypeSetting;
    }

    public LunchBoxSetting getLunchBoxSetting() {
        return lunchBoxSetting;
    }

    public void setLunchBoxSetting(LunchBoxSetting lunchBoxSetting) {
        this.lunchBoxSetting = lunchBoxSetting;
    }
}
