/*
 * Holds the single ViewFlipper reference that a subclass constructor passes in; it declares no
 * bindable variable.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ViewFlipper;

public abstract class ViewFlipperBinding extends ViewDataBinding {

    public final ViewFlipper viewFlipper;


    /**
     * Stores the flipper unchanged.
     */
    protected ViewFlipperBinding(Object bindingComponent, View root, int localFieldCount,
                                 ViewFlipper viewFlipper) {
        super(bindingComponent, root, localFieldCount);
        this.viewFlipper = viewFlipper;
    }
}
