package com.sankuai.ngboss.mainfeature.dish.model.bean;

/**
 * Price range of a dish query, in fen; a null bound is open.
 */
public class DishPriceRequest {
    private Long min;
    private Long max;

    public Long getMin() {
        return min;
    }

    public void setMin(Long min) {
        this.min = min;
    }

    public Long getMax() {
        return max;
    }

    public void setMax(Long max) {
        this.max = max;
    }
}
