/*
 * Holds typed references to the five views of the dish category screen: a category list, an item
 * RecyclerView, and a bottom bar with two buttons. A subclass finds these views in the inflated
 * layout and passes them to the constructor, which keeps them in final public fields so callers
 * can use them without findViewById.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

public abstract class DishCategoryFragmentBinding extends ViewDataBinding {
    public final LinearLayout bottomBar;
    public final ListView categoryList;
    public final RecyclerView itemList;
    public final Button nextButton;
    public final Button secondButton;

    protected DishCategoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomBar
        , ListView categoryList
        , RecyclerView itemList
        , Button nextButton
        , Button secondButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.categoryList = categoryList;
        this.itemList = itemList;
        this.nextButton = nextButton;
        this.secondButton = secondButton;
    }

}
