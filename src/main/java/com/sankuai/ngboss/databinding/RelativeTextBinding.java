/*
 * Base binding that keeps a relative container, a label text and a divider, all passed in once by
 * a subclass.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class RelativeTextBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout container;
    public final android.widget.TextView labelText;
    public final android.view.View divider;

    /**
     * The three arguments are assigned by position to the fields with the same names; their
     * distinct types catch most misorderings at compile time.
     */
    protected RelativeTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout container
            , android.widget.TextView labelText
            , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.labelText = labelText;
        this.divider = divider;
    }
}
