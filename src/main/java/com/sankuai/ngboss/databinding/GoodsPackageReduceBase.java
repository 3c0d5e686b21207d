/*
 * Gives one package-reduce rule row typed access to its two inputs and its delete icon, bound to
 * one presenter item. Rows are created through inflate. The presenter goes in through an abstract
 * setter and is read back with getPresenter.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.promotion.view.goodspackagereduce.GoodsPackageReduceItem;

/**
 * Binding of ng_goods_package_reduce_rule_dish_item: one rule row with its count and amount inputs
 * and a delete icon.
 */
public abstract class GoodsPackageReduceBase extends ViewDataBinding {
    @NonNull
    public final EditText titleInput;
    @NonNull
    public final EditText rateInput;
    @NonNull
    public final ImageView deleteIcon;

    /**
     * The item that backs and handles this row; it is null until setPresenter runs.
     */
    @Bindable
    protected GoodsPackageReduceItem presenter;

    protected GoodsPackageReduceBase(Object bindingComponent, View root, int localFieldCount,
            EditText titleInput, EditText rateInput, ImageView deleteIcon) {
        super(bindingComponent, root, localFieldCount);
        this.titleInput = titleInput;
        this.rateInput = rateInput;
        this.deleteIcon = deleteIcon;
    }

    public abstract void setPresenter(@Nullable GoodsPackageReduceItem presenter);

    @Nullable
    public GoodsPackageReduceItem getPresenter() {
        return presenter;
    }

    @NonNull
    public static GoodsPackageReduceBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates ng_goods_package_reduce_rule_dish_item with the default binding component,
        // creating one row for each call.
        return inflateInternal(inflater, R.layout.ng_goods_package_reduce_rule_dish_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
