/*
 * Holds the store's business mode number, read and written through a plain getter and setter.
 */
package com.sankuai.ngboss.mainfeature.setting.model;

/**
 * 门店营业模式（2 为有桌台的模式）
 */
public class Businesses {

    private int businessModes;

    public int getBusinessModes() {
        return businessModes;
    }

    public void setBusinessModes(int businessModes) {
        this.businessModes = businessModes;
    }
}
