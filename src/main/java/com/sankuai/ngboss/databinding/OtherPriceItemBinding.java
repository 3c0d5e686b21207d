/*
 * Abstract binding for one price row, made of a title, an editable price, a unit label and a
 * separator line, plus a bindable OtherPriceItemVO. The subclass fills the text views from the
 * item and writes price edits back into it. The inflate helpers create the row layout.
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

public abstract class OtherPriceItemBinding extends ViewDataBinding {

    public final TextView titleView;
    public final EditText priceEdit;
    public final TextView priceUnitView;
    public final View segLineView;
    /**
     * Holds the last item passed to setItem. getItem returns it and may return null before any
     * item is set.
     */
    @Bindable
    protected OtherPriceItemVO item;

    protected OtherPriceItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleView, EditText priceEdit, TextView priceUnitView, View segLineView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.priceEdit = priceEdit;
        this.priceUnitView = priceUnitView;
        this.segLineView = segLineView;
    }

    /**
     * The implementation stores the item, marks it dirty and schedules a rebind.
     */
    public abstract void setItem(OtherPriceItemVO item);

    public OtherPriceItemVO getItem() {
        return item;
    }

    public static OtherPriceItemBinding inflate(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OtherPriceItemBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates the row layout with the given component and returns the binding that
        // inflateInternal creates.
        return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_multi_dish_item
                , root, attachToRoot, bindingComponent);
    }
}
