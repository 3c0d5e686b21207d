/*
 * Abstract binding for the ng_lb_usercenter_fragment layout, a collapsing-header screen. It holds
 * the coordinator layout, the app bar and collapsing toolbar, a header with a title and name and
 * address texts, a wallet container with a divider view, and a recycler list. It declares no
 * bindable variables. The concrete subclass passes the eleven views in through the protected
 * constructor, and the inflate overloads resolve the layout through inflateInternal and cast the
 * result.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources.LayoutIds;
import com.sankuai.ngboss.mainfeature.main.usercenter.view.NgWalletContainer;

public abstract class UserCenterFragmentBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * The coordinator layout is also the root view in the concrete subclass.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final RelativeLayout headerLayout;
    public final RecyclerView userCenterList;
    public final Toolbar toolbar;
    /**
     * Typed AppCompatTextView, like nameText, while headerTitle is a plain TextView; the subclass
     * casts must match each type.
     */
    public final AppCompatTextView addressText;
    public final TextView headerTitle;
    public final AppCompatTextView nameText;
    public final NgWalletContainer walletLayout;
    /**
     * Typed as plain View, so any view class in the layout fits here.
     */
    public final View walletLayoutDivider;

    /**
     * Eleven views in fixed order, from the app bar to the wallet divider; the subclass has to
     * pass them in exactly this order.
     */
    protected UserCenterFragmentBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout, RelativeLayout headerLayout, RecyclerView userCenterList, Toolbar toolbar, AppCompatTextView addressText, TextView headerTitle, AppCompatTextView nameText, NgWalletContainer walletLayout, View walletLayoutDivider) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.headerLayout = headerLayout;
        this.userCenterList = userCenterList;
        this.toolbar = toolbar;
        this.addressText = addressText;
        this.headerTitle = headerTitle;
        this.nameText = nameText;
        this.walletLayout = walletLayout;
        this.walletLayoutDivider = walletLayoutDivider;
    }

    public static UserCenterFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserCenterFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast fails unless the layout is bound to this type.
        return (UserCenterFragmentBinding) inflateInternal(inflater, LayoutIds.ng_lb_usercenter_fragment, root, attachToRoot, component);
    }
}
