/*
 * Abstract binding base that holds one bindable count, which subclasses fill through
 * setSpecialDishCount.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding for layout ng_goods_special_show_title_item: the count of special dishes.
 */
public abstract class SpecialDishCountBaseBinding extends ViewDataBinding {
    /**
     * A boxed Integer, so it stays null until a value is set.
     */
    @Bindable
    protected Integer specialDishCount;

    protected SpecialDishCountBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setSpecialDishCount(Integer specialDishCount);
}
