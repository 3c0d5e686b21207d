/*
 * Typed handles for the session list layout: the unread-only check box, the list, the empty view
 * and its text, all set once by the protected constructor. There is also a handler slot for the
 * list page. The handler is a plain field that setHandler stores and getHandler returns, with no
 * dirty flag or rebind in between.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.im.view.ImSessionListFragment;

/**
 * Binding of ng_im_all_list_fragment, the IM session list: the unread-only switch, the list and its empty state; handler is the list page.
 */
public abstract class ImSessionListBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox unreadCheckBox;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View emptyView;
    /**
     * A separate handle from emptyView; nothing here ties the two, so showing the empty state and
     * setting its text are separate steps.
     */
    @NonNull
    public final TextView emptyText;

    @Bindable
    protected ImSessionListFragment mHandler;

    public void setHandler(ImSessionListFragment handler) {
        mHandler = handler;
    }

    public ImSessionListFragment getHandler() {
        return mHandler;
    }

    /**
     * A subclass must pass unreadCheckBox, recyclerView, emptyView and emptyText in this order;
     * swapping views of the same type would still compile.
     */
    protected ImSessionListBinding(Object bindingComponent, View root, int localFieldCount, CheckBox unreadCheckBox, RecyclerView recyclerView, View emptyView, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.unreadCheckBox = unreadCheckBox;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.emptyText = emptyText;
    }

    @NonNull
    public static ImSessionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates ng_im_all_list_fragment, the layout this binding is declared for, with the
        // default component.
        return inflateInternal(inflater, R.layout.ng_im_all_list_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImSessionListBinding bind(@NonNull View view) {
        return (ImSessionListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_im_all_list_fragment);
    }
}
