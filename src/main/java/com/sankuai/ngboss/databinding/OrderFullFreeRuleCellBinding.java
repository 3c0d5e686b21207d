/*
 * Declares the binding for a rule cell with a threshold input, an add button, a header and an
 * additional SKU text. It holds three bindable values, each with its own abstract setter: an
 * OrderFullPresentElementRuleTO, a boxed repeatable flag, and a dish extension map keyed by Long.
 * Inflation goes through ViewDataBinding.inflateInternal.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO;
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullPresentElementRuleTO;

import java.util.HashMap;

public abstract class OrderFullFreeRuleCellBinding extends ViewDataBinding {
  /**
   * The add button, divider, header and description are found by id and exposed for callers;
   * binding sets nothing on them.
   */
  public final TextView addButton;
  public final TextView additionalSkuView;
  public final View dividerView;
  public final LinearLayout headerLayout;
  public final EditText thresholdInput;
  public final TextView descView;
  @Bindable
  protected OrderFullPresentElementRuleTO mRule;
  /**
   * Boxed, so it may be null; the subclass unboxes it with safeUnbox, which treats null as false.
   */
  @Bindable
  protected Boolean mRepeatable;
  /**
   * Handed whole to the rule when building the additional SKU text. Changes inside the map are not
   * observed, so they show only after setDishExtensions, setRule or invalidateAll.
   */
  @Bindable
  protected HashMap<Long,DishExtensionInfoTO> mDishExtensions;

  protected OrderFullFreeRuleCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addButton, TextView additionalSkuView, View dividerView, LinearLayout headerLayout,
      EditText thresholdInput, TextView descView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.additionalSkuView = additionalSkuView;
    this.dividerView = dividerView;
    this.headerLayout = headerLayout;
    this.thresholdInput = thresholdInput;
    this.descView = descView;
  }
  public abstract void setRule(OrderFullPresentElementRuleTO rule);

  public abstract void setRepeatable(Boolean repeatable);

  public abstract void setDishExtensions(HashMap<Long,DishExtensionInfoTO> dishExtensions);

  /**
   * Passes android.databinding.DataBindingUtil.getDefaultComponent() as the binding component to the four-argument overload below.
   */
  public static OrderFullFreeRuleCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderFullFreeRuleCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (OrderFullFreeRuleCellBinding)ViewDataBinding.inflateInternal(inflater, com.sankuai.ngboss.AppResources.LayoutIds.ng_order_full_free_rule_cell, root, attachToRoot, bindingComponent);
  }

}
