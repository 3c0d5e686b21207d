package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean;

/**
 * A dish spec (规格): its id and name.
 */
public class DishSpecsTO {
    private Long specId;
    private String name;

    public Long getSpecId() {
        return specId;
    }

    public String getName() {
        return name;
    }
}
