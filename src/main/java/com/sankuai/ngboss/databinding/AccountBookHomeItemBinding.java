/*
 * Gives typed access to the views of the ng_account_book_home_item layout: a subclass resolves
 * thirteen views and passes them to the protected constructor, which stores them as public final
 * fields. The static bind methods attach a binding to a view that is already inflated. The
 * one-argument form supplies DataBindingUtil's current default component and delegates to the
 * two-argument form, which asks ViewDataBinding to bind by layout id and casts the result.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Holds the views of ng_account_book_home_item. No bindable variable is declared here, so
 * nothing is rebound through this type.
 */
public abstract class AccountBookHomeItemBinding extends ViewDataBinding {
  public final Space spacer;

  public final View divider;

  public final TextView titleText;

  public final TextView amountText;

  public final ImageView accountIcon;

  public final TextView dateText;

  public final TextView balanceText;

  public final TextView incomeText;

  public final TextView expenseText;

  public final ImageView arrowIcon;

  public final ImageView topShadow;

  public final View bottomDivider;

  public final TextView ngComment;

  /**
   * Assigns each view to the field of the same name; the first three arguments go straight to
   * ViewDataBinding unchanged.
   */
  protected AccountBookHomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space spacer, View divider, TextView titleText, TextView amountText, ImageView accountIcon,
      TextView dateText, TextView balanceText, TextView incomeText, TextView expenseText,
      ImageView arrowIcon, ImageView topShadow, View bottomDivider, TextView ngComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacer = spacer;
    this.divider = divider;
    this.titleText = titleText;
    this.amountText = amountText;
    this.accountIcon = accountIcon;
    this.dateText = dateText;
    this.balanceText = balanceText;
    this.incomeText = incomeText;
    this.expenseText = expenseText;
    this.arrowIcon = arrowIcon;
    this.topShadow = topShadow;
    this.bottomDivider = bottomDivider;
    this.ngComment = ngComment;
  }

  public static AccountBookHomeItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountBookHomeItemBinding bind(View view,
      Object bindingComponent) {
    // The cast succeeds only when the binding produced for this layout id is an
    // AccountBookHomeItemBinding.
    return (AccountBookHomeItemBinding)bind(bindingComponent, view, R.layout.ng_account_book_home_item);
  }
}
