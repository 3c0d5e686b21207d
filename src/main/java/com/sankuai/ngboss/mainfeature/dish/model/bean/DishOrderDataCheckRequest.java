package com.sankuai.ngboss.mainfeature.dish.model.bean;

/**
 * Asks the server whether a dish's name clashes with the order data of another dish of the same
 * type.
 */
public class DishOrderDataCheckRequest {
    private Long spuId;
    private String name;
    private int type;

    public void setSpuId(Long spuId) {
        this.spuId = spuId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
