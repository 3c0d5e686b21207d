/*
 * Abstract binding for the table selection layout, exposing a confirm button and an NGSelectView.
 * A subclass passes both views from its mapped array. The inflate helpers hand the layout ID to
 * the library and cast the binding it builds.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.ui.select.NGSelectView;

public abstract class PromotionTableSelectFragmentBindingBase extends ViewDataBinding {

    public final Button confirmButton;

    public final NGSelectView selectView;

    /**
     * Stores the views unchanged; subclasses pass them in this order, button first.
     */
    protected PromotionTableSelectFragmentBindingBase(Object bindingComponent, View root, int localFieldCount, Button
            confirmButton, NGSelectView selectView) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.selectView = selectView;
    }

    public static PromotionTableSelectFragmentBindingBase inflate(LayoutInflater inflater,
                                                                  ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromotionTableSelectFragmentBindingBase inflate(LayoutInflater inflater,
                                                                  ViewGroup root, boolean attachToRoot,
                                                                  Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return (PromotionTableSelectFragmentBindingBase) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds
                .ng_promotion_table_select_fragment, root, attachToRoot, bindingComponent);
    }
}
