/*
 * Holds one drop-down row's views as final fields and its text as a @Bindable String, and leaves
 * setItem to a subclass. inflate builds ng_list_popup_item with the default binding component and
 * returns the binding registered for that layout.
 */
package com.sankuai.ngboss.login.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.login.R;

/**
 * Binding of ng_list_popup_item, one row of the account history drop-down: the row, its text and
 * its clear button.
 */
public abstract class ListItemBinding extends ViewDataBinding {

    public final LinearLayout itemLayout;

    public final TextView itemText;

    public final TextView clearButton;

    @Bindable
    protected String item;

    protected ListItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout itemLayout,
                              TextView itemText, TextView clearButton) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.itemText = itemText;
        this.clearButton = clearButton;
    }

    public abstract void setItem(String item);

    /**
     * With attachToRoot false, root supplies layout parameters only and the row is not added to
     * it.
     */
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_list_popup_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
