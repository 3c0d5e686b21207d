/*
 * Declares the binding for a read-only full-discount rule row. It holds the bound
 * OrderFullDiscountElementRuleTO, exposes the title view, and inflates through
 * ViewDataBinding.inflateInternal. The subclass shows the rule's description text.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullDiscountElementRuleTO;

public abstract class OrderFullDiscountRuleShowItemBinding extends ViewDataBinding {
  /**
   * Found by id and exposed for callers; binding never sets its text.
   */
  public final TextView titleView;
  @Bindable
  protected OrderFullDiscountElementRuleTO mRule;

  protected OrderFullDiscountRuleShowItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }
  /**
   * Implementations store the rule and schedule a rebind that refreshes only the description view.
   */
  public abstract void setRule(OrderFullDiscountElementRuleTO rule);

  /**
   * Passes android.databinding.DataBindingUtil.getDefaultComponent() as the binding component to the four-argument overload below.
   */
  public static OrderFullDiscountRuleShowItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderFullDiscountRuleShowItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (OrderFullDiscountRuleShowItemBinding)ViewDataBinding.inflateInternal(inflater, com.sankuai.ngboss.AppResources.LayoutIds.ng_order_full_discount_rule_show_item, root, attachToRoot, bindingComponent);
  }

    /**
     * Returns the rule last set, or null before setRule is called.
     */
    public OrderFullDiscountElementRuleTO getRule() {
        return mRule;
    }
}
