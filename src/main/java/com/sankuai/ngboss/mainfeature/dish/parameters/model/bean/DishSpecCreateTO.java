package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean;

import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.SpuItem;

import java.util.List;

/**
 * The answer to creating a spec: the dishes that could not be linked to it (none when it was
 * saved).
 */
public class DishSpecCreateTO {
    private List<SpuItem> items;

    public List<SpuItem> getItems() {
        return items;
    }
}
