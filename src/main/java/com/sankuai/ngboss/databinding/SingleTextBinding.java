/*
 * Abstract holder for a layout with a single TextView, stored once by the constructor as a public
 * final field that callers read directly.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class SingleTextBinding extends ViewDataBinding {

    // views
    public final TextView textView;

    protected SingleTextBinding(Object bindingComponent, View root, int localFieldCount
        , TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
