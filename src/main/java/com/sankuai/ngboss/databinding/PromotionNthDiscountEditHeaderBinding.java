/*
 * Abstract binding for the Nth-discount edit header layout that exposes its common edit view and
 * tip layout as public final fields and offers static inflate methods that build the binding from
 * the ng_promotion_nth_discount_edit_header_layout layout.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.promotion.view.widget.PromotionEditCommonView;
import com.sankuai.ngboss.ui.tip.NGTipLayout;

public abstract class PromotionNthDiscountEditHeaderBinding extends ViewDataBinding {
    public final PromotionEditCommonView editView;
    public final NGTipLayout tipLayout;

    /**
     * Stores both views once; a concrete subclass supplies them from its mapped view array.
     */
    protected PromotionNthDiscountEditHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, PromotionEditCommonView editView, NGTipLayout tipLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editView = editView;
        this.tipLayout = tipLayout;
    }

    public static PromotionNthDiscountEditHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromotionNthDiscountEditHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes inflateInternal returns a binding of this type for this layout id.
        return (PromotionNthDiscountEditHeaderBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_promotion_nth_discount_edit_header_layout, root, attachToRoot, component);
    }

}
