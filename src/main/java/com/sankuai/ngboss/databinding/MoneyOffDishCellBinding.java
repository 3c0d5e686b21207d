/*
 * Binding base for the money-off dish cell layout. It holds the cell's delete icon and four text
 * views, plus two bindable inputs: a RuleDishItem and a map of DishExtensionInfoTO by id. inflate
 * creates the layout through ViewDataBinding.inflateInternal and returns it as this type.
 * MoneyOffDishCellBindingImpl supplies the setters and writes the inputs into the views.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO;
import com.sankuai.ngboss.mainfeature.promotion.view.rule.RuleDishItem;

import java.util.HashMap;

public abstract class MoneyOffDishCellBinding extends ViewDataBinding {

    /**
     * The subclass passes in the views, already looked up in the inflated layout.
     */
    protected MoneyOffDishCellBinding(Object bindingComponent, View root, int localFieldCount, ImageView deleteIcon, TextView nameText, TextView priceText, TextView tagText, TextView stockText) {
        super(bindingComponent, root, localFieldCount);
        this.deleteIcon = deleteIcon;
        this.nameText = nameText;
        this.priceText = priceText;
        this.tagText = tagText;
        this.stockText = stockText;
    }

    public final ImageView deleteIcon;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView tagText;
    public final TextView stockText;
    /**
     * Read by the subclass on each rebind and set only through setRuleModel.
     */
    @Bindable
    protected RuleDishItem ruleModel;
    /**
     * Keyed by dish id; the subclass looks up the entry for the id of the rule's dish.
     */
    @Bindable
    protected HashMap<Long, DishExtensionInfoTO> dishExtensionInfos;

    /**
     * Uses the default binding component set through DataBindingUtil.
     */
    public static MoneyOffDishCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MoneyOffDishCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        return (MoneyOffDishCellBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_money_off_dish_cell, root, attachToRoot, bindingComponent);
    }

    public abstract void setRuleModel(RuleDishItem ruleModel);

    public abstract void setDishExtensionInfos(HashMap<Long, DishExtensionInfoTO> dishExtensionInfos);
}
