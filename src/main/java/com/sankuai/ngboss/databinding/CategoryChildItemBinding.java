/*
 * Exposes the views of one sub-category row so an adapter or screen can fill them directly. The
 * row has an operations strip with add and delete labels, and a rule strip with its name. The
 * binding declares no variables. inflate and bind obtain the concrete binding registered for the
 * layout, and the constructor only stores the views it is given.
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
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_account_book_category_manage_item, a sub-category row with, on a group's first row, its add and sort operations.
 */
public abstract class CategoryChildItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutOperation;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final LinearLayout layoutRule;
    @NonNull
    public final TextView tvRuleName;

    /**
     * Every view arrives already resolved by the subclass, and none is looked up here. All five
     * fields are final, so they keep these instances after construction.
     */
    protected CategoryChildItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout layoutOperation, TextView tvAdd, TextView tvDelete, LinearLayout layoutRule, TextView tvRuleName) {
        super(bindingComponent, root, localFieldCount);
        this.layoutOperation = layoutOperation;
        this.tvAdd = tvAdd;
        this.tvDelete = tvDelete;
        this.layoutRule = layoutRule;
        this.tvRuleName = tvRuleName;
    }

    @NonNull
    public static CategoryChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_account_book_category_manage_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryChildItemBinding bind(@NonNull View view) {
        return (CategoryChildItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_account_book_category_manage_item);
    }
}
