/*
 * Abstract binding base with one title view and two bindable values, a count and a label, that
 * subclasses set.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Binding for layout ng_full_reduce_show_dish_num_item: a title text made of a name and a count.
 */
public abstract class ThresholdLabelBaseBinding extends ViewDataBinding {
    public final TextView titleText;
    /**
     * Boxed, so null means no count has been set yet.
     */
    @Bindable
    protected Integer count;
    @Bindable
    protected String label;

    protected ThresholdLabelBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setCount(Integer count);

    /**
     * Declared as setName while the stored field is label; how the two relate is up to the
     * subclass.
     */
    public abstract void setName(String name);
}
