/*
 * Exposes a single LinearLayout for a subclass binding to supply; it adds no binding logic.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

public abstract class LinearLayoutBinding extends ViewDataBinding {
    public final LinearLayout layout;

    protected LinearLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout) {
        super(bindingComponent, root, localFieldCount);
        this.layout = linearLayout;
    }
}
