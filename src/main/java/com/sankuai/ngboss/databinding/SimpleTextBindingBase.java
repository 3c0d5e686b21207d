/*
 * Abstract binding base that holds a single bindable string, which subclasses supply by
 * implementing setText.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding for layout ng_dish_banquet_menu_publish_list_footer_item: one text.
 */
public abstract class SimpleTextBindingBase extends ViewDataBinding {
    /**
     * Null until a subclass assigns it.
     */
    @Bindable
    protected String text;

    protected SimpleTextBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setText(String text);
}
