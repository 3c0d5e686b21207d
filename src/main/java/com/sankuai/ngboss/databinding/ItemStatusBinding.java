/*
 * Holds final references to a label TextView, an ImageView and two value TextViews;
 * ItemCheckBinding exposes an instance as statusBlock. The constructor stores them after
 * initialising ViewDataBinding.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemStatusBinding extends ViewDataBinding {
    public final TextView labelView;

    public final ImageView iconView;

    public final TextView valueView;

    public final TextView subValueView;

    protected ItemStatusBinding(Object bindingComponent, View view, int localFieldCount, TextView labelView, ImageView iconView, TextView valueView, TextView subValueView) {
        super(bindingComponent, view, localFieldCount);
        this.labelView = labelView;
        this.iconView = iconView;
        this.valueView = valueView;
        this.subValueView = subValueView;
    }
}
