/*
 * Abstract binding for the ng_select_dish_view layout. It holds five child views as final fields
 * and two bindable values: an OrderDiscountRuleItem and an ApplicableScopeAdapter view holder.
 * Subclasses implement the setters for those values, and each setter schedules a rebind. The
 * static inflate methods inflate the layout through ViewDataBinding.inflateInternal and cast the
 * result, so callers get the views and set data through this type alone.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView;
import com.sankuai.ngboss.mainfeature.promotion.view.base.ApplicableScopeAdapter;
import com.sankuai.ngboss.mainfeature.promotion.view.bean.OrderDiscountRuleItem;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

public abstract class DishSelectViewBinding extends ViewDataBinding {
  public final LabelsView labelsView;
  public final ImageView imageView;
  public final NGSingleLineView lineView;
  public final TextView titleView;
  public final TextView subtitleView;
  /**
   * Written by a subclass's setItem and read during executeBindings; it is null until the first
   * setItem call.
   */
  @Bindable
  protected OrderDiscountRuleItem mItem;
  /**
   * Read at bind time for the low-version tag visibility and again at click time, so a null holder
   * leaves the tag click without effect.
   */
  @Bindable
  protected ApplicableScopeAdapter.ApplicableScopeViewHolder mPromotionHandler;

  protected DishSelectViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelsView labelsView, ImageView imageView, NGSingleLineView lineView, TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelsView = labelsView;
    this.imageView = imageView;
    this.lineView = lineView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setPromotionHandler(
      ApplicableScopeAdapter.ApplicableScopeViewHolder PromotionHandler);

  /**
   * Passes DataBindingUtil's default binding component to the overload below.
   */
  public static DishSelectViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the layout maps to a DishSelectViewBinding subclass; with attachToRoot
   * true the inflated layout is added to root.
   */
  @Deprecated
  public static DishSelectViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (DishSelectViewBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_select_dish_view, root, attachToRoot, bindingComponent);
  }

  public abstract void setItem(OrderDiscountRuleItem Item);

  /**
   * Returns the last item given to setItem, or null before any call.
   */
  public OrderDiscountRuleItem getItem() {
    return mItem;
  }
}
