/*
 * Holds the views of the head row of a cooking method or side, handed in by a subclass through the
 * constructor, along with two bound values: the row's content VO and the link-dish adapter.
 * setParameters and setAdapter are abstract, so the subclass stores them and rebinds. inflate
 * builds the binding from ng_dish_param_content_binder_item with the default binding component.
 * Unlike the form-row binding, each view is stored under one name only.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.adapter.DishLinkItemAdapter;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishMethodOrSideContentVO;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;

/**
 * Binding of ng_dish_param_content_binder_item, the head row of a cooking method or side: its
 * name, price change type and price, its group, and the link-dishes row.
 */
public abstract class DishParameterBindingBase2 extends ViewDataBinding {
    @NonNull
    public final View linkDivider;
    @NonNull
    public final View linkDishDivider;
    @NonNull
    public final TextView linkDishText;
    /**
     * Container of the price change controls; a LinearLayout, unlike the other single views here.
     */
    @NonNull
    public final LinearLayout changePriceView;
    @NonNull
    public final TextView priceTypeText;
    @NonNull
    public final TextView linkDishView;
    @NonNull
    public final RelativeLayout linkLayout;
    @NonNull
    public final TextView ngLinkTv;
    @NonNull
    public final NGSingleLineEditView nameEditView;
    @NonNull
    public final NGSingleLineEditView priceEditView;
    @NonNull
    public final TextView promptView;

    /**
     * The method or side content VO, stored by the subclass's setParameters; null until set.
     */
    @Nullable
    protected DishMethodOrSideContentVO parameters;
    /**
     * Adapter for the linked dishes, stored by the subclass's setAdapter; null until set.
     */
    @Nullable
    protected DishLinkItemAdapter adapter;

    protected DishParameterBindingBase2(Object bindingComponent, View root, int localFieldCount,
            View linkDivider, View linkDishDivider, TextView linkDishText, LinearLayout changePriceView,
            TextView priceTypeText, TextView linkDishView, RelativeLayout linkLayout, TextView ngLinkTv,
            NGSingleLineEditView nameEditView, NGSingleLineEditView priceEditView, TextView promptView) {
        // localFieldCount is the number of observable fields the base binding tracks for this
        // layout.
        super(bindingComponent, root, localFieldCount);
        this.linkDivider = linkDivider;
        this.linkDishDivider = linkDishDivider;
        this.linkDishText = linkDishText;
        this.changePriceView = changePriceView;
        this.priceTypeText = priceTypeText;
        this.linkDishView = linkDishView;
        this.linkLayout = linkLayout;
        this.ngLinkTv = ngLinkTv;
        this.nameEditView = nameEditView;
        this.priceEditView = priceEditView;
        this.promptView = promptView;
    }

    /**
     * Implemented by the subclass, which keeps the VO in parameters and schedules a rebind.
     */
    public abstract void setParameters(@Nullable DishMethodOrSideContentVO parameters);

    /**
     * Implemented by the subclass, which keeps the adapter in adapter and schedules a rebind.
     */
    public abstract void setAdapter(@Nullable DishLinkItemAdapter adapter);

    @NonNull
    public static DishParameterBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates ng_dish_param_content_binder_item; the result type is inferred from this
        // method's return type.
        return inflateInternal(inflater, R.layout.ng_dish_param_content_binder_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
