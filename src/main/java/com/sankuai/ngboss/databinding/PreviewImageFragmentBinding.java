/*
 * Exposes the delete button and image ViewPager of the ng_preview_image_fragment layout and
 * inflates that layout through the data-binding library. No bindable variables are declared, so
 * callers drive both views directly.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.sankuai.ngboss.R;

public abstract class PreviewImageFragmentBinding extends ViewDataBinding {

    /**
     * The button comes first and the pager second. The subclass passes slot 2, then slot 1, to
     * match this order.
     */
    protected PreviewImageFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , Button deleteButton, ViewPager imageViewPager) {
        super(bindingComponent, root, localFieldCount);
        this.deleteButton = deleteButton;
        this.imageViewPager = imageViewPager;
    }
    public final Button deleteButton;
    public final ViewPager imageViewPager;

    public static PreviewImageFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PreviewImageFragmentBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot, Object component) {
        // inflate reaches this method with the default component, and the result is cast to this
        // type.
        return (PreviewImageFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ng_preview_image_fragment, root
                , attachToRoot, component);
    }
}
