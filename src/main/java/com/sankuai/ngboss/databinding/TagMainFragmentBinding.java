/*
 * Base binding for the ng_tag_main_fragment layout that exposes its RecyclerView and provides
 * static inflate helpers returning this type. The shorter inflate overload takes the process-wide
 * default binding component from DataBindingUtil and forwards to the overload that accepts one.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class TagMainFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected TagMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static TagMainFragmentBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TagMainFragmentBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding made for it; the cast
        // assumes that binding extends this class.
        return (TagMainFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.sankuai.ngboss.AppResources.LayoutIds.ng_tag_main_fragment, root, attachToRoot, bindingComponent);
    }

}
