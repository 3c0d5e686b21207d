package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsCategoryBaseTO;

/**
 * Binding of ng_category_item_view: one dish category of a campaign's scope, with its delete icon.
 */
public abstract class BaseGoodsCategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView deleteView;

    @Bindable
    protected GoodsCategoryBaseTO category;

    protected BaseGoodsCategoryItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView deleteView) {
        super(bindingComponent, root, localFieldCount);
        this.deleteView = deleteView;
    }

    public abstract void setCategory(@Nullable GoodsCategoryBaseTO category);

    @Nullable
    public GoodsCategoryBaseTO getCategory() {
        return category;
    }

    @NonNull
    public static BaseGoodsCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_category_item_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
