/*
 * Declares a binding whose only view is a single ImageView, supplied by a subclass.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageBinding2 extends ViewDataBinding {

    public final ImageView imageView;
    protected ImageBinding2(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
