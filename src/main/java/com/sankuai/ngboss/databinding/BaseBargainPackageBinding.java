/*
 * Base binding for one dish row inside a bargain tier. It keeps the row's divider, name, spec,
 * subtitle and label texts and the bargain price input as final fields, with one bindable
 * DishBargainItem. The subclass stores that item through setBargainPackage. inflate passes the
 * layout id to the library and returns the binding cast to this base type.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.promotion.view.goodspackagebargain.DishBargainItem;

/**
 * Binding of ng_goods_package_bargain_goods_itme: one dish of a bargain tier with its bargain
 * price input.
 */
public abstract class BaseBargainPackageBinding extends ViewDataBinding {
    @NonNull
    public final View mLineView;
    @NonNull
    public final TextView mDishNameText;
    @NonNull
    public final TextView mSpecText;
    @NonNull
    public final LinearLayout mDishNameLayout;
    /**
     * A plain EditText, so its text is read and watched through the standard EditText API.
     */
    @NonNull
    public final EditText mBargainPriceEdit;
    @NonNull
    public final TextView mSubtitleText;
    @NonNull
    public final TextView mLabelText;

    /**
     * Null until setBargainPackage runs, although no nullness mark says so; getBargainPackage
     * returns it as is.
     */
    @Bindable
    protected DishBargainItem mBargainPackage;

    /**
     * localFieldCount goes to ViewDataBinding. Each view is stored in the m-prefixed field of the
     * same name and stays final.
     */
    protected BaseBargainPackageBinding(Object bindingComponent, View root, int localFieldCount, View lineView,
            TextView dishNameText, TextView specText, LinearLayout dishNameLayout, EditText bargainPriceEdit,
            TextView subtitleText, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.mLineView = lineView;
        this.mDishNameText = dishNameText;
        this.mSpecText = specText;
        this.mDishNameLayout = dishNameLayout;
        this.mBargainPriceEdit = bargainPriceEdit;
        this.mSubtitleText = subtitleText;
        this.mLabelText = labelText;
    }

    /**
     * Abstract, so the subclass decides how the item is stored and which views refresh.
     */
    public abstract void setBargainPackage(@Nullable DishBargainItem bargainPackage);

    @NonNull
    public static BaseBargainPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_goods_package_bargain_goods_itme, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns null before any item has been set.
     */
    public DishBargainItem getBargainPackage() {
        return mBargainPackage;
    }
}
