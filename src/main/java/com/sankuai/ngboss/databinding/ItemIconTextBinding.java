/*
 * Abstract base binding that only stores references to an icon ImageView and to title and subtitle
 * TextViews, for subclasses to fill.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemIconTextBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * localFieldCount goes straight to ViewDataBinding, sizing how many observable fields the
     * binding can track.
     */
    protected ItemIconTextBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconView
        , TextView titleView
        , TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
