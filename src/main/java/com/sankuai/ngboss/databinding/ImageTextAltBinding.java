/*
 * Abstract binding base holding a final ImageView and a final TextView, both assigned once from
 * views that its subclass passes in after mapping its layout.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ImageTextAltBinding extends ViewDataBinding {
    public final android.widget.ImageView errorLoadingLayout;
    public final android.widget.TextView loadingText;

    protected ImageTextAltBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView errorLoadingLayout
        , android.widget.TextView loadingText
        ) {
        // The superclass is built first with the observed-field count, and the two view references
        // are stored after it.
        super(bindingComponent, root, localFieldCount);
        this.errorLoadingLayout = errorLoadingLayout;
        this.loadingText = loadingText;
    }
}
