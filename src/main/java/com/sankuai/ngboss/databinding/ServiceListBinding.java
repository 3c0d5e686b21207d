/*
 * Holds final references to twelve views of a service list layout: two LinearLayout containers,
 * header and subtitle text, two icons, two divider Views, a MaxHeightRecyclerView and three tag
 * TextViews. The constructor stores each one after ViewDataBinding is initialised with the
 * component, root view and localFieldCount. Nothing is bound from data at this level.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.ui.recyclerview.MaxHeightRecyclerView;

public abstract class ServiceListBinding extends ViewDataBinding {
    public final LinearLayout rootContainer;

    public final TextView headerView;

    public final ImageView iconView;

    public final TextView subtitleView;

    /**
     * Typed as plain View, so only View methods are available on the two dividers without a cast.
     */
    public final View dividerTop;

    public final View dividerBottom;

    public final MaxHeightRecyclerView recyclerView;

    public final TextView tagView1;

    public final TextView tagView2;

    public final TextView tagView3;

    public final ImageView arrowIcon;

    public final LinearLayout footerContainer;

    protected ServiceListBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout rootContainer, TextView headerView, ImageView iconView, TextView subtitleView, View dividerTop, View dividerBottom, MaxHeightRecyclerView recyclerView, TextView tagView1, TextView tagView2, TextView tagView3, ImageView arrowIcon, LinearLayout footerContainer) {
        super(bindingComponent, view, localFieldCount);
        this.rootContainer = rootContainer;
        this.headerView = headerView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.recyclerView = recyclerView;
        this.tagView1 = tagView1;
        this.tagView2 = tagView2;
        this.tagView3 = tagView3;
        this.arrowIcon = arrowIcon;
        this.footerContainer = footerContainer;
    }
}
