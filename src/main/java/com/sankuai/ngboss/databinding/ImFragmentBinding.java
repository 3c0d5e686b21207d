/*
 * Declares the view handles and the handler slot of the IM session page layout, filled by a
 * subclass through the protected constructor. inflate and bind both go through DataBindingUtil
 * with the default component for ng_im_fragment, and their result is typed as this class.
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

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.im.view.ImSessionListFragment2;

/**
 * Binding of ng_im_fragment, a page of IM sessions: the list and its empty state; handler is the page.
 */
public abstract class ImFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View emptyView;

    @Bindable
    protected ImSessionListFragment2 mHandler;

    public void setHandler(ImSessionListFragment2 handler) {
        mHandler = handler;
    }

    public ImSessionListFragment2 getHandler() {
        return mHandler;
    }

    /**
     * localFieldCount goes straight to the superclass; ImFragmentBindingImpl passes 0 together
     * with the list and empty view it mapped.
     */
    protected ImFragmentBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, View emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @NonNull
    public static ImFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_im_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImFragmentBinding bind(@NonNull View view) {
        // Looks up or creates the binding for a view inflated from ng_im_fragment and casts it to
        // this type.
        return (ImFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_im_fragment);
    }
}
