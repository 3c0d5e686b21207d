/*
 * Base binding that stores final references to an app bar, a coordinator, a recycler list, a tab
 * layout and a back image. It forwards the binding component, the root view and the local field
 * count to ViewDataBinding.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AppBarListBinding extends ViewDataBinding {

    public final android.support.design.widget.AppBarLayout appBar;
    public final android.support.design.widget.CoordinatorLayout coordinator;
    public final android.support.v7.widget.RecyclerView recyclerList;
    public final com.sankuai.ngboss.ui.tablayout.NGTabLayout tabLayout;
    public final android.widget.ImageView backImage;

    /**
     * A subclass must pass the five views in this order, because each argument is assigned to the
     * field with the same name.
     */
    protected AppBarListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.support.design.widget.AppBarLayout appBar
            , android.support.design.widget.CoordinatorLayout coordinator
            , android.support.v7.widget.RecyclerView recyclerList
            , com.sankuai.ngboss.ui.tablayout.NGTabLayout tabLayout
            , android.widget.ImageView backImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.recyclerList = recyclerList;
        this.tabLayout = tabLayout;
        this.backImage = backImage;
    }
}
