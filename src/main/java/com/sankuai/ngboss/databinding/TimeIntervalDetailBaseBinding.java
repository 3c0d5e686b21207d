/*
 * Abstract binding base holding the spec list view and the detail item that a subclass sets
 * through setItem.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeIntervalDetail;

/**
 * Binding for layout ng_dish_publish_detail_item: a published menu's dish (its title) and the list
 * of its specs.
 */
public abstract class TimeIntervalDetailBaseBinding extends ViewDataBinding {
    public final RecyclerView ngPublishSkuRcv;
    /**
     * Plain protected field, filled by the subclass's setItem and null until then.
     */
    @Nullable
    protected TimeIntervalDetail item;

    /**
     * The list view comes from the views that the subclass maps.
     */
    protected TimeIntervalDetailBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView ngPublishSkuRcv) {
        super(bindingComponent, root, localFieldCount);
        this.ngPublishSkuRcv = ngPublishSkuRcv;
    }

    public abstract void setItem(@Nullable TimeIntervalDetail item);

    @Nullable
    public TimeIntervalDetail getItem() {
        // Returns the stored reference as is, which may be null.
        return item;
    }
}
