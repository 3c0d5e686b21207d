/*
 * Declares a list item that shows a DishParamItem as a title above an NGSwitchLineView. Only the
 * switch line is exposed as a field. A subclass keeps the title view, copies the item's texts and
 * checked state into both views, and implements setViewModel. The static inflate methods create
 * the ng_single_sale_item layout through inflateInternal and cast the result to this type.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishParamItem;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

public abstract class SingleSaleItemBinding extends ViewDataBinding {
    public final NGSwitchLineView switchLine;
    @Bindable
    protected DishParamItem viewModel;

    protected SingleSaleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NGSwitchLineView switchLine
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchLine = switchLine;
    }
    public abstract void setViewModel(DishParamItem viewModel);

    public static SingleSaleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SingleSaleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (SingleSaleItemBinding)inflateInternal(inflater, AppResources.LayoutIds.ng_single_sale_item, root, attachToRoot, bindingComponent);
    }
}
