/*
 * Holds typed references to the views of the account-book home fragment layout: each public final
 * field keeps one view, stored once by the protected constructor, so callers reach views without
 * lookups. Instances come from the static inflate methods, which inflate
 * ng_account_book_home_fragment through the data-binding runtime and cast the result to this type.
 * Because the class is abstract, the object returned must be a subclass that hands the located
 * views to the constructor. The three-argument inflate looks up the default binding component and
 * passes it to the four-argument form.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.fragment.StatusBarView;
import com.sankuai.ngboss.mainfeature.accountbook.view.RootLayout;

/**
 * Declares no layout variables and no binding logic of its own; it extends ViewDataBinding only
 * with view fields, so rebinding behavior rests with the runtime and the subclass.
 */
public abstract class AccountBookHomeFragmentBinding extends ViewDataBinding {
    public final TextView titleText;

    public final TextView subtitleText;

    public final ExpandableListView ngRecyclerView;

    public final ConstraintLayout rootContainer;

    public final LinearLayout contentLayout;

    public final SwipeRefreshLayout swipeRefresh;

    public final StatusBarView statusBar;

    public final LinearLayout emptyLayout;

    public final ImageView addButtonIcon;

    public final Button confirmButton;

    public final TextView dateText;

    public final RootLayout rootLayout;

    public final ImageButton backButton;

    public final FrameLayout ngStickHeaderContainer;

    public final ImageView ngFloatingButtonSmall;

    public final ImageView ngFloatingButtonLarge;

    /**
     * Stores each view exactly as passed, with no null checks; localFieldCount goes to
     * ViewDataBinding, which uses it as the number of observable fields to track.
     */
    protected AccountBookHomeFragmentBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, ExpandableListView ngRecyclerView, ConstraintLayout rootContainer, LinearLayout contentLayout, SwipeRefreshLayout swipeRefresh, StatusBarView statusBar, LinearLayout emptyLayout, ImageView addButtonIcon, Button confirmButton, TextView dateText, RootLayout rootLayout, ImageButton backButton, FrameLayout ngStickHeaderContainer, ImageView ngFloatingButtonSmall, ImageView ngFloatingButtonLarge) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.ngRecyclerView = ngRecyclerView;
        this.rootContainer = rootContainer;
        this.contentLayout = contentLayout;
        this.swipeRefresh = swipeRefresh;
        this.statusBar = statusBar;
        this.emptyLayout = emptyLayout;
        this.addButtonIcon = addButtonIcon;
        this.confirmButton = confirmButton;
        this.dateText = dateText;
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.ngStickHeaderContainer = ngStickHeaderContainer;
        this.ngFloatingButtonSmall = ngFloatingButtonSmall;
        this.ngFloatingButtonLarge = ngFloatingButtonLarge;
    }

    /**
     * Callers that pick no component get the process-wide default from DataBindingUtil, which is
     * whatever setDefaultComponent last set, or null.
     */
    public static AccountBookHomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountBookHomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only because the runtime maps ng_account_book_home_fragment to a subclass
        // of this type; with attachToRoot false, root only supplies layout parameters and the
        // inflated view is not added to it.
        return (AccountBookHomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ng_account_book_home_fragment, root, attachToRoot, bindingComponent);
    }
}
