/*
 * Typed handle for the nth-discount header item layout, exposing two text views and the
 * NthDiscountItem whose rule fields fill the header rows. Obtain it through inflate, then pass the
 * item with setViewModel; the concrete subclass reads the item on the next bind.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.NthDiscountItem;

public abstract class NthDiscountHeaderItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final TextView headerValue;

    @Bindable
    protected NthDiscountItem mViewModel;

    protected NthDiscountHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView headerTitle
        , TextView headerValue
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTitle = headerTitle;
        this.headerValue = headerValue;
    }
    /**
     * The concrete subclass marks the item bit dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable NthDiscountItem viewModel);

    @NonNull
    public static NthDiscountHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload inflates the header item
        // layout resource.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NthDiscountHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_promotion_nth_discount_header_item, root, attachToRoot, bindingComponent);
    }

    public NthDiscountItem getViewModel() {
        return mViewModel;
    }
}
