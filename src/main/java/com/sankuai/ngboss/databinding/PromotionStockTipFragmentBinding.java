/*
 * Abstract binding for the stock tip layout, whose only bound value is a ClearSettingTipFragment
 * presenter; it exposes no view fields. The inflate helpers pass the layout ID to the library and
 * cast the result. The implementation supplies the presenter setter.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.promotion.view.base.ClearSettingTipFragment;

public abstract class PromotionStockTipFragmentBinding extends ViewDataBinding {

    /**
     * The implementation reads this at click time, so it may still be null when the button is
     * pressed.
     */
    @Bindable
    protected ClearSettingTipFragment presenter;

    protected PromotionStockTipFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The implementation stores the presenter, sets bit 0x1 and requests a rebind.
     */
    public abstract void setPresenter(ClearSettingTipFragment presenter);

    public static PromotionStockTipFragmentBinding inflate(LayoutInflater inflater,
                                                               ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromotionStockTipFragmentBinding inflate(LayoutInflater inflater,
                                                               ViewGroup root, boolean attachToRoot,
                                                               Object bindingComponent) {
        return (PromotionStockTipFragmentBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds
                .ng_promotion_stock_tip_fragment, root, attachToRoot, bindingComponent);
    }
}
