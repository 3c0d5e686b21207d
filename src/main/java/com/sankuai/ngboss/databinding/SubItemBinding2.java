/*
 * Base type for a row with an icon and a text, held as public final fields set once by a subclass
 * constructor; it has no inflate or bind helpers.
 */
package com.sankuai.ngboss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class SubItemBinding2 extends android.databinding.ViewDataBinding {

    // views
    public final ImageView iconView;
    public final TextView textView;

    protected SubItemBinding2(Object bindingComponent, View root, int localFieldCount,
                              ImageView iconView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.textView = textView;
    }
}
