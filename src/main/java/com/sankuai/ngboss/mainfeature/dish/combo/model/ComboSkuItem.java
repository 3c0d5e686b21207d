package com.sankuai.ngboss.mainfeature.dish.combo.model;

/**
 * A sku row in a combo's group list: the group type it sits in (which picks its row binder) and
 * the sku itself.
 */
public class ComboSkuItem {
    private final int type;
    private final DishComboSkuTO sku;

    public ComboSkuItem(int type, DishComboSkuTO sku) {
        this.type = type;
        this.sku = sku;
    }

    public int getType() {
        return type;
    }

    public DishComboSkuTO getSku() {
        return sku;
    }
}
