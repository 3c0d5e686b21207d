/*
 * Base binding for a layout driven by one order-discount rule item, with no view fields. A
 * subclass implements the setter, and static helpers inflate the fixed layout with the default
 * component or with a given one.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.promotion.view.bean.OrderDiscountRuleItem;

public abstract class SelectDishShowViewBinding extends ViewDataBinding {
  /**
   * The only bindable input; callers set it after inflating.
   */
  @Bindable
  protected OrderDiscountRuleItem dishShowItem;

  protected SelectDishShowViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDishShowItem(OrderDiscountRuleItem dishShowItem);

  public static SelectDishShowViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectDishShowViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the fixed layout and returns the binding created for it.
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_select_dish_show_view, root, attachToRoot, component);
  }
}
