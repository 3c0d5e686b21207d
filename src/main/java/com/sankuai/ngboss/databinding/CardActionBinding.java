/*
 * Holds final references to three ImageViews and two TextViews that a subclass constructor passes
 * in after mapping its layout; it declares no bindable variable.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class CardActionBinding extends ViewDataBinding {

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView topText;
    public final TextView bottomText;
    public final ImageView endIcon;


    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields to track; each
     * view is stored unchanged.
     */
    protected CardActionBinding(Object bindingComponent, View root, int localFieldCount,
                                ImageView leftIcon, ImageView rightIcon, TextView topText,
                                TextView bottomText, ImageView endIcon) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.topText = topText;
        this.bottomText = bottomText;
        this.endIcon = endIcon;
    }
}
