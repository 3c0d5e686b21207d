/*
 * Abstract binding that only stores references to fifteen views of the user-center layout, from
 * the collapsing app bar and toolbar to a RecyclerView, six TextViews and an NgWalletContainer. It
 * declares no bindable variables and no inflate method, so a subclass must locate every view and
 * pass each one to the protected constructor in the declared order.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.main.usercenter.view.NgWalletContainer;

public abstract class UserCenterBinding extends ViewDataBinding {
  // views
  public final AppBarLayout appBar;
  public final CollapsingToolbarLayout collapsingToolbar;
  public final ImageView headerImage;
  public final CoordinatorLayout coordinator;
  public final RelativeLayout contentLayout;
  public final RecyclerView recyclerView;
  public final Toolbar toolbar;
  public final TextView nameText;
  public final TextView balanceText;
  public final TextView pointsText;
  public final TextView cardCountText;
  public final TextView couponText;
  public final TextView levelText;
  public final NgWalletContainer walletContainer;
  public final View footerDivider;
      
  /**
   * Each view arrives as a positional argument of a matching type. Several of them are TextViews,
   * so swapping two of those arguments still compiles but wires the wrong field.
   */
  protected UserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
    , AppBarLayout appBar
    , CollapsingToolbarLayout collapsingToolbar
    , ImageView headerImage
    , CoordinatorLayout coordinator
    , RelativeLayout contentLayout
    , RecyclerView recyclerView
    , Toolbar toolbar
    , TextView nameText
    , TextView balanceText
    , TextView pointsText
    , TextView cardCountText
    , TextView couponText
    , TextView levelText
    , NgWalletContainer walletContainer
    , View footerDivider
  ) {
    // ViewDataBinding's setup runs first; the fields are then assigned exactly as passed, with no
    // null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.headerImage = headerImage;
    this.coordinator = coordinator;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.nameText = nameText;
    this.balanceText = balanceText;
    this.pointsText = pointsText;
    this.cardCountText = cardCountText;
    this.couponText = couponText;
    this.levelText = levelText;
    this.walletContainer = walletContainer;
    this.footerDivider = footerDivider;
  }

}
