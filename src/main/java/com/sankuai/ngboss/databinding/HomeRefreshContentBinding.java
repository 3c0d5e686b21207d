package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The content included in the home screen's refresh layout; it binds no variables.
 */
public abstract class HomeRefreshContentBinding extends ViewDataBinding {

    protected HomeRefreshContentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
