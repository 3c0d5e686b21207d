/*
 * Declares the binding for the photo-teach dialog. It exposes the dialog's close button and a
 * recycler view, with no data variables. inflate passes the layout id to
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sankuai.ngboss.AppResources;

public abstract class PhotoTeachDialogBinding extends ViewDataBinding {
    /**
     * No click handler is set by this binding; whoever holds it must attach one.
     */
    public final ImageView closeButton;
    public final RecyclerView recyclerView;

    protected PhotoTeachDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
    }

    public static PhotoTeachDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhotoTeachDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (PhotoTeachDialogBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_photo_teach_dialog, root, attachToRoot, component);
    }
}
