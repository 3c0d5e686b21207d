/*
 * Declares the binding for an editable full-discount rule row with a title, a delete icon and two
 * inputs, holding the bound OrderFullDiscountElementRuleTO. Inflation goes through
 * ViewDataBinding.inflateInternal. The subclass both copies the rule's strings into the inputs and
 * copies user edits back into the rule.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullDiscountElementRuleTO;

public abstract class OrderFullDiscountRuleItemBinding extends ViewDataBinding {
  /**
   * Exposed for callers. The binding itself sets nothing on the icon or the title view.
   */
  public final ImageView ivDelete;
  public final EditText discountRateInput;
  public final EditText thresholdInput;
  public final TextView tvTitle;
  @Bindable
  protected OrderFullDiscountElementRuleTO mRule;

  protected OrderFullDiscountRuleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDelete, EditText discountRateInput,
      EditText thresholdInput, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.discountRateInput = discountRateInput;
    this.thresholdInput = thresholdInput;
    this.tvTitle = tvTitle;
  }
  /**
   * Implementations store the rule and request a rebind. Edits typed into the inputs afterwards
   * are written back into this same object.
   */
  public abstract void setRule(OrderFullDiscountElementRuleTO rule);

  /**
   * Passes android.databinding.DataBindingUtil.getDefaultComponent() as the binding component to the four-argument overload below.
   */
  public static OrderFullDiscountRuleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderFullDiscountRuleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (OrderFullDiscountRuleItemBinding)ViewDataBinding.inflateInternal(inflater, com.sankuai.ngboss.AppResources.LayoutIds.ng_order_full_discount_rule_item, root, attachToRoot, bindingComponent);
  }

    /**
     * Returns the rule last passed to setRule, or null before any call.
     */
    public OrderFullDiscountElementRuleTO getRule() {
        return mRule;
    }
}
