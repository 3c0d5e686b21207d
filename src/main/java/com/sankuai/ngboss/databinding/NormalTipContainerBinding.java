/*
 * Abstract base for the status container binding. It exposes three nested bindings for included
 * layouts and three plain views, and both the landscape and the portrait video bindings hold it in
 * their statusLayout field.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class NormalTipContainerBinding extends ViewDataBinding {
    /**
     * loadingLayout, errorLayout and wifiLayout are bindings, not views, so their views are
     * reached through them, for example errorLayout.loadingText.
     */
    public final ImageTextBinding2 loadingLayout;
    public final ImageTextAltBinding errorLayout;
    public final LinearLayout noMatchLayout;
    public final ImageBinding wifiLayout;
    public final TextView errorText;
    public final FrameLayout statusContainer;

    protected NormalTipContainerBinding(Object bindingComponent, View root, int localFieldCount
        , ImageTextBinding2 loadingLayout
        , ImageTextAltBinding errorLayout
        , LinearLayout noMatchLayout
        , ImageBinding wifiLayout
        , TextView errorText
        , FrameLayout statusContainer
        ) {
        super(bindingComponent, root, localFieldCount);
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.noMatchLayout = noMatchLayout;
        this.wifiLayout = wifiLayout;
        this.errorText = errorText;
        this.statusContainer = statusContainer;
    }
}
