/*
 * Abstract binding base holding one nullable spec price item, which subclasses set through setItem
 * and callers read back through getItem.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.SkuPriceItem;

/**
 * Binding for layout ng_dish_publish_detail_sku_item: one spec line of a published menu's dish.
 */
public abstract class TimeIntervalInfoBaseBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setItem stores a value.
     */
    @Nullable
    protected SkuPriceItem item;

    protected TimeIntervalInfoBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable SkuPriceItem item);

    @Nullable
    public SkuPriceItem getItem() {
        // Returns the same reference that was stored.
        return item;
    }
}
