package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of one label and value row of a menu category, included five times in a category item.
 */
public abstract class CategoryRowBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView label;
    public final TextView value;

    protected CategoryRowBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout container, TextView label, TextView value) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.label = label;
        this.value = value;
    }
}
