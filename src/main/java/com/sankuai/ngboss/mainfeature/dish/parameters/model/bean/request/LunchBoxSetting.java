/*
 * Holds whether standalone lunch box sale is on, and which box. The primitive saleState defaults
 * to false, while boxId stays null until set.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request;

/**
 * 餐盒独立销售设置：是否开启，以及独立销售的餐盒
 */
public class LunchBoxSetting {
    private boolean saleState;
    private Long boxId;

    public boolean getSaleState() {
        return saleState;
    }

    public void setSaleState(boolean saleState) {
        this.saleState = saleState;
    }

    public Long getBoxId() {
        return boxId;
    }

    public void setBoxId(Long boxId) {
        this.boxId = boxId;
    }
}
