/*
 * Declares the binding for the addition rule item layout. It keeps the bound ExchangeItemTO and
 * inflates the layout through ViewDataBinding.inflateInternal. A subclass implements the setter,
 * which records the change and schedules a rebind.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.mainfeature.promotion.model.ExchangeItemTO;

public abstract class OrderFullAdditionRuleItemBinding extends ViewDataBinding {
  /**
   * Set by setRuleItem, then read during binding and by getRuleItem.
   */
  @Bindable
  protected ExchangeItemTO mRuleItem;

  protected OrderFullAdditionRuleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  /**
   * Implementations store the item, set a dirty bit and request a rebind, so the views change in a
   * later binding pass rather than inside this call.
   */
  public abstract void setRuleItem(ExchangeItemTO ruleItem);

  /**
   * Passes android.databinding.DataBindingUtil.getDefaultComponent() as the binding component to the four-argument overload below.
   */
  public static OrderFullAdditionRuleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderFullAdditionRuleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Resolves the layout through the given binding component. As with LayoutInflater,
    // attachToRoot decides whether the inflated view is added to root.
    return (OrderFullAdditionRuleItemBinding)ViewDataBinding.inflateInternal(inflater, com.sankuai.ngboss.AppResources.LayoutIds.ng_order_full_addition_rule_item, root, attachToRoot, bindingComponent);
  }

    public ExchangeItemTO getRuleItem() {
        return mRuleItem;
    }
}
