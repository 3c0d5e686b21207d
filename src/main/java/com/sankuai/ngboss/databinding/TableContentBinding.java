/*
 * Gives typed access to the table list layout: a content area with category and table
 * RecyclerViews, a bottom bar with a delete confirm button, and the root RelativeLayout, exposed
 * as a public field. No inflate helpers are declared.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public abstract class TableContentBinding extends ViewDataBinding {
    public final LinearLayout bottomLayout;
    public final RecyclerView categoryList;
    public final Button confirmDeleteButton;
    public final LinearLayout contentLayout;
    public final RecyclerView tablesList;
    public final RelativeLayout rootLayout;

    /**
     * Takes six views; the root layout is among them, so the implementation needs no field of its
     * own for it.
     */
    protected TableContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomLayout, RecyclerView categoryList, Button confirmDeleteButton, LinearLayout contentLayout
        , RecyclerView tablesList, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.categoryList = categoryList;
        this.confirmDeleteButton = confirmDeleteButton;
        this.contentLayout = contentLayout;
        this.tablesList = tablesList;
        this.rootLayout = rootLayout;
    }


}
