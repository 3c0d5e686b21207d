package com.sankuai.ngboss.mainfeature.dish.update.lib;

import com.sankuai.ngboss.ui.select.SelectableItem;

/**
 * One spicy degree, 0 to 5 stars, in the spicy degree picker. Items of the same degree are equal,
 * so a new item can mark the current degree as selected.
 */
public class SpicyDegreeItem implements SelectableItem {
    private final int degree;

    public SpicyDegreeItem(int degree) {
        this.degree = degree;
    }

    public int getDegree() {
        return degree;
    }

    @Override
    public String getItemName() {
        return degree + "星";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SpicyDegreeItem && ((SpicyDegreeItem) o).degree == degree;
    }

    @Override
    public int hashCode() {
        return degree;
    }
}
