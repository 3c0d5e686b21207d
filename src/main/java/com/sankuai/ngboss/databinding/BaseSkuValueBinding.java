/*
 * Base binding for a single text value. The string is held as a bindable field, and the generated
 * subclass implements setValue.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding for layout ng_goods_discount_show_title_item: one value text.
 */
public abstract class BaseSkuValueBinding extends ViewDataBinding {
    @Bindable
    protected String mValue;

    protected BaseSkuValueBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setValue(String value);
}
