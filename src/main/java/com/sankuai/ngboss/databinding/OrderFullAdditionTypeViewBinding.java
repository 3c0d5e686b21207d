/*
 * Declares the binding for the addition type layout, holding the bound OrderFullAdditionRuleTO and
 * inflating through ViewDataBinding.inflateInternal. It exposes the included rule cell binding and
 * two single-line views to callers. The subclass implements setRule and decides which of the two
 * lower views is shown.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullAdditionRuleTO;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

public abstract class OrderFullAdditionTypeViewBinding extends ViewDataBinding {
  /**
   * This is the included cell's own binding. Callers bind its data directly, because setRule here
   * only toggles the cell's visibility.
   */
  public final OrderFullAdditionRuleCellBinding ruleCell;
  public final NGSingleLineView rulesView;
  public final NGSingleLineView typeView;
  @Bindable
  protected OrderFullAdditionRuleTO mRule;

  protected OrderFullAdditionTypeViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrderFullAdditionRuleCellBinding ruleCell, NGSingleLineView rulesView,
      NGSingleLineView typeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ruleCell = ruleCell;
    this.rulesView = rulesView;
    this.typeView = typeView;
  }
  /**
   * Implementations store the rule and request a rebind, so the view updates arrive in a later
   * binding pass.
   */
  public abstract void setRule(OrderFullAdditionRuleTO rule);

  /**
   * Passes android.databinding.DataBindingUtil.getDefaultComponent() as the binding component to the four-argument overload below.
   */
  public static OrderFullAdditionTypeViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderFullAdditionTypeViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (OrderFullAdditionTypeViewBinding)ViewDataBinding.inflateInternal(inflater, com.sankuai.ngboss.AppResources.LayoutIds.ng_order_full_addition_type_view, root, attachToRoot, bindingComponent);
  }

    public OrderFullAdditionRuleTO getRule() {
        return mRule;
    }
}
