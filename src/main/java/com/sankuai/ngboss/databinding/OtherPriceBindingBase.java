/*
 * Abstract base for the other-price page binding. It keeps the save button and the price list view
 * passed up by a concrete subclass, and declares bindable loading and presenter fields whose
 * setters the subclass supplies. The static inflate builds the layout through the default
 * component and returns it typed as OtherPriceBinding.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.dish.otherprice.view.OtherPriceEditorPage;

/**
 * Binding for layout ng_dish_other_price_fragment: the save button and the list of other prices.
 */
public abstract class OtherPriceBindingBase extends ViewDataBinding {
    public final Button mOtherPrice;
    public final RecyclerView ngOtherPriceRcv;
    @Bindable
    protected Boolean loading;
    @Bindable
    protected OtherPriceEditorPage presenter;

    protected OtherPriceBindingBase(Object bindingComponent, View root, int localFieldCount, Button otherPrice,
            RecyclerView ngOtherPriceRcv) {
        super(bindingComponent, root, localFieldCount);
        this.mOtherPrice = otherPrice;
        this.ngOtherPriceRcv = ngOtherPriceRcv;
    }

    /** True shows the save button. */
    public abstract void setLoading(Boolean loading);

    public abstract void setPresenter(OtherPriceEditorPage presenter);

    /**
     * The type argument only fixes the returned type; which binding is created depends on the
     * layout id.
     */
    public static OtherPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<OtherPriceBinding>inflateInternal(inflater,
                AppResources.LayoutIds.ng_dish_other_price_fragment, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
