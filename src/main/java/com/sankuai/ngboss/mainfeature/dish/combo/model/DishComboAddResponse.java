package com.sankuai.ngboss.mainfeature.dish.combo.model;

/**
 * The server's answer to adding a combo: the id of the new combo.
 */
public class DishComboAddResponse {
    private Long spuId;

    public Long getSpuId() {
        return spuId;
    }
}
