/*
 * Holds final references to an item's icon and badge ImageViews and its title, value and caption
 * TextViews. A subclass hands them in after locating them, and since every field is final they
 * cannot be replaced; no data or inflate helper is declared.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemTextImageBinding extends ViewDataBinding {
    public final ImageView iconView;

    public final TextView titleView;

    public final ImageView badgeIcon;

    public final TextView valueView;

    public final TextView captionView;

    protected ItemTextImageBinding(Object bindingComponent, View view, int localFieldCount, ImageView iconView, TextView titleView, ImageView badgeIcon, TextView valueView, TextView captionView) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.badgeIcon = badgeIcon;
        this.valueView = valueView;
        this.captionView = captionView;
    }
}
