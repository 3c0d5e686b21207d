/*
 * Holds final references to two TextViews and an ImageView passed in by a subclass constructor; it
 * declares no bindable variable.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemIconTextBinding2 extends ViewDataBinding {

    public final TextView titleView;
    public final ImageView iconView;
    public final TextView textView;


    /**
     * Stores the three views unchanged, in the order the subclass passes them.
     */
    protected ItemIconTextBinding2(Object bindingComponent, View root, int localFieldCount,
                                   TextView titleView, ImageView iconView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.textView = textView;
    }
}
