/*
 * Holds the drop-down's ListView and a @Bindable adapter property, and leaves setAdapter to a
 * subclass. bind attaches a binding to a view already inflated from ng_list_popup_bg, using the
 * default binding component.
 */
package com.sankuai.ngboss.login.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ListView;

import com.sankuai.ngboss.login.R;
import com.sankuai.ngboss.login.widget.NgListPopupwindow;

/**
 * Binding of ng_list_popup_bg, the account history drop-down: its list and the list's adapter.
 */
public abstract class PopupListBinding extends ViewDataBinding {

    public final ListView listView;

    @Bindable
    protected NgListPopupwindow.ItemAdapter adapter;

    protected PopupListBinding(Object bindingComponent, View root, int localFieldCount, ListView listView) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
    }

    public abstract void setAdapter(NgListPopupwindow.ItemAdapter adapter);

    public static PopupListBinding bind(View view) {
        // The cast holds only when view is the root of ng_list_popup_bg, since that layout id
        // picks the binding class.
        return (PopupListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_list_popup_bg);
    }
}
