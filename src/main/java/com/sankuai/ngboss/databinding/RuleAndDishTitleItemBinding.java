/*
 * Wraps a rule row layout: two view fields, two bindable model fields the layout reads, abstract
 * setters that a subclass implements, and static inflate helpers. Callers inflate the row and then
 * set the rule item and view model. The subclass turns those values into view updates.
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
import com.sankuai.ngboss.mainfeature.promotion.view.rule.MoneyOffRuleItem;
import com.sankuai.ngboss.mainfeature.promotion.view.rule.MoneyOffRuleViewModel;

public abstract class RuleAndDishTitleItemBinding extends ViewDataBinding {
  /**
   * The delete icon, shown only when the bound item is deletable.
   */
  public final ImageView icon;

  public final TextView title;

  /**
   * Read only when the icon is clicked, to remove the rule; no view shows it.
   */
  @Bindable
  protected MoneyOffRuleViewModel moneyOffRuleViewModel;

  /**
   * Supplies the title text, the icon's visibility and the divider's visibility.
   */
  @Bindable
  protected MoneyOffRuleItem moneyOffRuleItem;

  /**
   * The views come already taken from the inflated layout, so each final field is assigned once
   * here.
   */
  protected RuleAndDishTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public abstract void setMoneyOffRuleViewModel(MoneyOffRuleViewModel moneyOffRuleViewModel);

  public abstract void setMoneyOffRuleItem(MoneyOffRuleItem moneyOffRuleItem);

  public static RuleAndDishTitleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RuleAndDishTitleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the fixed rule row layout and returns the binding created for it; with attachToRoot
    // false, root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_rule_and_dish_title_item, root, attachToRoot, component);
  }
}
