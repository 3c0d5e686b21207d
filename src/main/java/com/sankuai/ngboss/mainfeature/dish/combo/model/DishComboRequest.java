package com.sankuai.ngboss.mainfeature.dish.combo.model;

/**
 * The body of the add and update calls: the combo as the page edited it.
 */
public class DishComboRequest {
    private final DishComboUpdateTO combo;

    public DishComboRequest(DishComboUpdateTO combo) {
        this.combo = combo;
    }

    public DishComboUpdateTO getCombo() {
        return combo;
    }
}
