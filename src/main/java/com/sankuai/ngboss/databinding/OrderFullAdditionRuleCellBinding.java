/*
 * Abstract binding for one addition-rule cell. It exposes eight of the row's views to outside code
 * and holds three bindable values: the rule, a per-unit flag and a dish info map keyed by Long. It
 * inflates the cell layout through the data binding library. The three setters are left to a
 * subclass, which combines rule and map into a summary text and uses the flag to choose the
 * threshold prefix.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO;
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullAdditionElementRuleTO;

import java.util.HashMap;

public abstract class OrderFullAdditionRuleCellBinding extends ViewDataBinding {
    public final android.widget.EditText additionPriceView;
    public final android.widget.TextView dishAddButton;
    public final android.widget.TextView skuSummaryView;
    public final android.view.View dividerView;
    public final android.widget.LinearLayout headerDescView;
    public final android.widget.EditText thresholdView;
    public final android.widget.TextView additionLabelView;
    public final android.widget.TextView descriptionView;
    @Bindable
    protected OrderFullAdditionElementRuleTO mAdditionRule;
    /**
     * Boxed Boolean, so null is possible; the subclass unboxes null as false.
     */
    @Bindable
    protected Boolean mPerUnit;
    /**
     * Only handed to the rule when building the summary text; the subclass never reads it on its
     * own.
     */
    @Bindable
    protected HashMap<Long, DishExtensionInfoTO> mDishExtensionInfos;

    /**
     * Views arrive already looked up, and each subclass must pass them in exactly this parameter
     * order.
     */
    protected OrderFullAdditionRuleCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText additionPriceView, android.widget.TextView dishAddButton, android.widget.TextView skuSummaryView, android.view.View dividerView, android.widget.LinearLayout headerDescView, android.widget.EditText thresholdView, android.widget.TextView additionLabelView, android.widget.TextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.additionPriceView = additionPriceView;
        this.dishAddButton = dishAddButton;
        this.skuSummaryView = skuSummaryView;
        this.dividerView = dividerView;
        this.headerDescView = headerDescView;
        this.thresholdView = thresholdView;
        this.additionLabelView = additionLabelView;
        this.descriptionView = descriptionView;
    }
    
    public static com.sankuai.ngboss.databinding.OrderFullAdditionRuleCellBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with the given component and casts the result; the overload above passes the
     * library default component.
     */
    @Deprecated
    public static com.sankuai.ngboss.databinding.OrderFullAdditionRuleCellBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (com.sankuai.ngboss.databinding.OrderFullAdditionRuleCellBinding)ViewDataBinding.inflateInternal(inflater, com.sankuai.ngboss.R.layout.ng_order_full_addition_rule_cell, root, attachToRoot, bindingComponent);
    }

    public abstract void setAdditionRule(OrderFullAdditionElementRuleTO additionRule);

    public abstract void setPerUnit(Boolean perUnit);

    public abstract void setDishExtensionInfos(HashMap<Long, DishExtensionInfoTO> dishExtensionInfos);

}
