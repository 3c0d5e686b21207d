/*
 * Holds final references to two image views and two text views of an inflated item layout, set
 * once by the constructor after ViewDataBinding receives the component, root view and
 * localFieldCount. It declares no bindable data and no inflate helper.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextItemBinding extends ViewDataBinding {
    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView titleView;

    public final TextView subtitleView;

    protected ImageTextItemBinding(Object bindingComponent, View view, int localFieldCount, ImageView leftIcon, ImageView rightIcon, TextView titleView, TextView subtitleView) {
        super(bindingComponent, view, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
