/*
 * Base binding that holds nine final view references: three images, a divider, a frame container
 * and four text views. A subclass supplies them once, together with the component, root and local
 * field count.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ImageTitleBinding extends ViewDataBinding {

    public final android.widget.ImageView imageView;
    public final android.view.View divider;
    public final android.widget.ImageView leftImage;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.FrameLayout frameContainer;
    public final android.widget.ImageView rightImage;
    public final android.widget.TextView countText;
    public final android.widget.TextView actionText;

    /**
     * Arguments are assigned by position, and the repeated ImageView and TextView types mean a
     * reordered call compiles but wires the fields to the wrong views.
     */
    protected ImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imageView
            , android.view.View divider
            , android.widget.ImageView leftImage
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , android.widget.FrameLayout frameContainer
            , android.widget.ImageView rightImage
            , android.widget.TextView countText
            , android.widget.TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.divider = divider;
        this.leftImage = leftImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.frameContainer = frameContainer;
        this.rightImage = rightImage;
        this.countText = countText;
        this.actionText = actionText;
    }
}
