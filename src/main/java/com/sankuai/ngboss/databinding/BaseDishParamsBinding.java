package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.sankuai.ngboss.mainfeature.dish.parameters.ui.BaseDishListFragment;

/**
 * Binding for layout ng_base_dish_params_fragment: the link-dish button over the dish list.
 */
public abstract class BaseDishParamsBinding extends ViewDataBinding {
    public final Button linkDishButton;
    public final RecyclerView linkDishList;
    /** The same list, under the name the pages scroll it by. */
    public final RecyclerView recyclerView;
    @Bindable
    protected BaseDishListFragment fragment;

    protected BaseDishParamsBinding(Object bindingComponent, View root, int localFieldCount,
            Button linkDishButton, RecyclerView linkDishList) {
        super(bindingComponent, root, localFieldCount);
        this.linkDishButton = linkDishButton;
        this.linkDishList = linkDishList;
        this.recyclerView = linkDishList;
    }

    public abstract void setParameters(BaseDishListFragment parameters);
}
