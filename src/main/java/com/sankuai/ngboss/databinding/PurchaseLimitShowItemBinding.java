/*
 * Abstract base for the read-only purchase-limit view. It holds the bindable PurchaseLimitTO and
 * leaves setPurchaseLimit to a subclass such as PurchaseLimitShowBinding. It declares no view
 * fields, and inflate resolves ng_promotion_limit_show_item through
 * ViewDataBinding.inflateInternal, casting the result to this type.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.promotion.model.PurchaseLimitTO;

public abstract class PurchaseLimitShowItemBinding extends ViewDataBinding {

    @Bindable
    protected PurchaseLimitTO purchaseLimit;

    /**
     * Passes the component, root and local field count straight to ViewDataBinding; there are no
     * views to store.
     */
    protected PurchaseLimitShowItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setPurchaseLimit(PurchaseLimitTO purchaseLimit);

    public static PurchaseLimitShowItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PurchaseLimitShowItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                  Object bindingComponent) {
        return (PurchaseLimitShowItemBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_promotion_limit_show_item, root, attachToRoot, bindingComponent);
    }

}
