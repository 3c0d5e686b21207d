/*
 * Holds a packing-fee charge setting as a flag, a box count and a charge type. chargeType has a
 * getter but no setter, so code here cannot change it after the object is filled.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request;

/**
 * 打包费收取方式设置
 */
public class BoxChargeTypeSetting {

    private boolean boxChargeType;
    private int boxCount;
    private int chargeType;

    public boolean getBoxChargeType() {
        return boxChargeType;
    }

    public void setBoxChargeType(boolean boxChargeType) {
        this.boxChargeType = boxChargeType;
    }

    public int getBoxCount() {
        return boxCount;
    }

    public void setBoxCount(int boxCount) {
        this.boxCount = boxCount;
    }

    public int getChargeType() {
        return chargeType;
    }
}
