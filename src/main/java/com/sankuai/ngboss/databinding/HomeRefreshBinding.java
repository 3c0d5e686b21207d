/*
 * Abstract binding that holds a refreshable screen's app bar, coordinator, back button,
 * RecyclerView and a LifecycleAwareSwipeRefreshLayout. It also holds the binding of an included
 * content layout, as a HomeRefreshContentBinding, so callers reach those inner views through that
 * field. No bindable variable is declared here.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.ngboss.ui.lifecycle.LifecycleAwareSwipeRefreshLayout;

public abstract class HomeRefreshBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout coordinatorLayout;
    /**
     * A binding object rather than a view, so the included layout's views are reached through it.
     */
    public final HomeRefreshContentBinding contentBinding;
    public final AppCompatImageView backButton;
    public final RecyclerView recyclerView;
    public final LifecycleAwareSwipeRefreshLayout swipeRefreshLayout;


    /**
     * Stores each argument unchanged; the subclass supplies them in this order after mapping its
     * layout.
     */
    protected HomeRefreshBinding(Object bindingComponent, View root, int localFieldCount,
                                 AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout,
                                 HomeRefreshContentBinding contentBinding, AppCompatImageView backButton,
                                 RecyclerView recyclerView,
                                 LifecycleAwareSwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.contentBinding = contentBinding;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
