/*
 * Base holder for the classify layout. It keeps the icon, title and view pager that a subclass
 * passes in, and its static inflate methods build the binding from the ng_classify_view_layout
 * resource.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.R;

public abstract class ClassifyLayoutBinding extends ViewDataBinding {
    public final ViewPager viewPager;
    public final ImageView ngIcon;
    public final TextView ngTitle;

    protected ClassifyLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView textView, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.ngIcon = imageView;
        this.ngTitle = textView;
        this.viewPager = viewPager;
    }

    public static ClassifyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ClassifyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding attached to it. attachToRoot
        // decides whether the new view is added to root.
        return (ClassifyLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ng_classify_view_layout, root, attachToRoot, bindingComponent);
    }
}
