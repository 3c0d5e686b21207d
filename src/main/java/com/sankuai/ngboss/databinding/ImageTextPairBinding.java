/*
 * Base binding that keeps an icon image, an item layout and two text views, all set once by a
 * subclass constructor.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ImageTextPairBinding extends ViewDataBinding {

    public final android.widget.ImageView iconImage;
    public final android.widget.LinearLayout itemLayout;
    public final android.widget.TextView primaryText;
    public final android.widget.TextView secondaryText;

    /**
     * primaryText and secondaryText share a type, so swapping their arguments still compiles but
     * binds each field to the other view.
     */
    protected ImageTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView iconImage
            , android.widget.LinearLayout itemLayout
            , android.widget.TextView primaryText
            , android.widget.TextView secondaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.itemLayout = itemLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
