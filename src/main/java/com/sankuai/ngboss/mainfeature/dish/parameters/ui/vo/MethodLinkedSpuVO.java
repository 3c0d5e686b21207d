/*
 * Wraps the list of dishes linked to one cooking method; it starts empty, though setLinkedSpus may
 * replace it with any list.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * The dishes linked to a cooking method.
 */
public class MethodLinkedSpuVO {
    private List<ParamsLinkDishVO> linkedSpus = new ArrayList<>();

    public List<ParamsLinkDishVO> getLinkedSpus() {
        return linkedSpus;
    }

    public void setLinkedSpus(List<ParamsLinkDishVO> linkedSpus) {
        this.linkedSpus = linkedSpus;
    }
}
