/*
 * Binding base for the ng_promotion_add layout, whose single exposed view is a RecyclerView.
 * inflate uses the default component, and inflateWithComponent casts the library's result for that
 * layout id.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;

public abstract class PromotionAddBinding extends ViewDataBinding {

    /**
     * The RecyclerView is the only view handle, and no bindable variables are declared.
     */
    protected PromotionAddBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    public final RecyclerView recyclerView;

    public static PromotionAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromotionAddBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot, Object component) {
        // Reached from inflate with the default component.
        return (PromotionAddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ng_promotion_add, root
                , attachToRoot, component);
    }
}
