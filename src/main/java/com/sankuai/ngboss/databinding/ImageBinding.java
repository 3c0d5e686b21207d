/*
 * Abstract binding base that keeps one final ImageView reference, assigned once by the constructor
 * from a view its subclass finds while mapping a layout.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ImageBinding extends ViewDataBinding {
    public final android.widget.ImageView errorLoadingLayout;

    protected ImageBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView errorLoadingLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.errorLoadingLayout = errorLoadingLayout;
    }
}
