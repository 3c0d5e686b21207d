/*
 * Declares the binding for one photo-teach item, which exposes a single image view and no data
 * variables. inflate passes the layout id to ViewDataBinding.inflateInternal, with the default
 * component or a given one, and casts the result to this type.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sankuai.ngboss.AppResources;

public abstract class PhotoTeachItemBinding extends ViewDataBinding {
    /**
     * Its image is set by the owner of the binding; no expression binds it.
     */
    public final ImageView icon;

    protected PhotoTeachItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    public static PhotoTeachItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhotoTeachItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (PhotoTeachItemBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_photo_teach_item, root, attachToRoot, component);
    }
}
