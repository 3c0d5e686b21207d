/*
 * Abstract base for one row of the other-price list. The subclass passes in the title and price
 * views and implements the setter for the bindable row item. inflate builds the row layout through
 * the default component and returns it as OtherPriceItemBinding3.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;

/**
 * Binding for layout ng_dish_other_price_list_item: one other price's title and its price input.
 */
public abstract class OtherPriceItemBindingBase extends ViewDataBinding {
    public final TextView titleView;
    public final EditText priceView;
    @Bindable
    protected OtherPriceItemVO otherPriceItem;

    protected OtherPriceItemBindingBase(Object bindingComponent, View root, int localFieldCount, TextView titleView,
            EditText priceView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.priceView = priceView;
    }

    public abstract void setOtherPriceItem(OtherPriceItemVO otherPriceItem);

    /**
     * Returns the binding typed as OtherPriceItemBinding3; the instance itself comes from the
     * layout id.
     */
    public static OtherPriceItemBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<OtherPriceItemBinding3>inflateInternal(inflater,
                AppResources.LayoutIds.ng_dish_other_price_list_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
