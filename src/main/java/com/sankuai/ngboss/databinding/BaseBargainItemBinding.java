/*
 * Base binding for the read-only tier row. It holds one name view and one bindable
 * PackageBargainItem, which the subclass stores through setBargainItem. inflate returns the
 * binding for the layout cast to this base type.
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
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.promotion.view.goodspackagebargain.PackageBargainItem;

/**
 * Binding of ng_goods_package_bargain_rule_show_itme: one bargain tier shown read-only.
 */
public abstract class BaseBargainItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView mNameText;

    /**
     * Null until setBargainItem runs; getBargainItem returns it unchanged.
     */
    @Bindable
    protected PackageBargainItem mBargainItem;

    protected BaseBargainItemBinding(Object bindingComponent, View root, int localFieldCount, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.mNameText = nameText;
    }

    /**
     * Abstract, so the subclass decides how the item is stored and when the name view is
     * refreshed.
     */
    public abstract void setBargainItem(@Nullable PackageBargainItem bargainItem);

    @NonNull
    public static BaseBargainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_goods_package_bargain_rule_show_itme, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Carries no nullness mark, but returns null before any item is set.
     */
    public PackageBargainItem getBargainItem() {
        return mBargainItem;
    }
}
