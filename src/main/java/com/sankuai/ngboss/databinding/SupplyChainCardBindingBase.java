/*
 * Abstract holder for the supply chain card that stores twelve view references and the two
 * bindable variables, state and showDetail, that a concrete subclass turns into visibility
 * changes. The subclass resolves the views and passes them through the constructor. Its setters
 * write the variables before scheduling a rebind.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.main.home.view.adapter.HomeViewStates;

public abstract class SupplyChainCardBindingBase extends ViewDataBinding {
  public final RelativeLayout headerLayout;

  public final TextView headerText;

  public final LinearLayout cardFirst;

  public final LinearLayout cardSecond;

  public final ImageView iconFirst;

  public final ImageView iconSecond;

  public final ImageView iconThird;

  public final LinearLayout containerBottom;

  public final FrameLayout cardError;

  public final RecyclerView supplyChainRecycler;

  public final TextView valueText;

  public final TextView labelText;

  /**
   * Null until set, which the subclass's bindings treat as matching no ViewState.
   */
  @Bindable
  protected HomeViewStates.ViewState state;

  /**
   * Defaults to false, so iconThird starts GONE in the subclass's first pass.
   */
  @Bindable
  protected boolean showDetail;

  /**
   * Stores each view under the field of the same name; the first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected SupplyChainCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerLayout, TextView headerText, LinearLayout cardFirst,
      LinearLayout cardSecond, ImageView iconFirst, ImageView iconSecond, ImageView iconThird,
      LinearLayout containerBottom, FrameLayout cardError, RecyclerView supplyChainRecycler,
      TextView valueText, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.containerBottom = containerBottom;
    this.cardError = cardError;
    this.supplyChainRecycler = supplyChainRecycler;
    this.valueText = valueText;
    this.labelText = labelText;
  }
}
