/*
 * Base binding for one bargain tier row in the goods package bargain editor. It holds the tier's
 * position and delete views, the nested list for the tier's dishes and the sale-quantity edit
 * line, plus one bindable PackageBargainItem. inflate passes the layout id to the library and
 * returns the binding cast to this base type. The subclass supplies setBargainGoods.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.promotion.view.goodspackagebargain.PackageBargainItem;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;

/**
 * Binding of ng_goods_package_bargain_rule_itme: one bargain tier (sale quantity, title, delete
 * icon) with its dishes' price list.
 */
public abstract class BaseBargainGoodsQuantityBinding extends ViewDataBinding {
    @NonNull
    public final View mPositionView;
    @NonNull
    public final View mDeleteView;
    @NonNull
    public final RecyclerView goodsRecyclerView;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final NGSingleLineEditView mGoodsQuantityEdit;

    /**
     * Carries no nullness mark, but it is null until setBargainGoods runs. getBargainGoods returns
     * it as is.
     */
    @Bindable
    protected PackageBargainItem mBargainGoods;

    /**
     * The parameters drop the m prefix that the fields use; each is stored once, and every field
     * stays final.
     */
    protected BaseBargainGoodsQuantityBinding(Object bindingComponent, View root, int localFieldCount,
            View positionView, View deleteView, RecyclerView goodsRecyclerView, ImageView deleteIcon,
            TextView titleText, NGSingleLineEditView goodsQuantityEdit) {
        super(bindingComponent, root, localFieldCount);
        this.mPositionView = positionView;
        this.mDeleteView = deleteView;
        this.goodsRecyclerView = goodsRecyclerView;
        this.deleteIcon = deleteIcon;
        this.titleText = titleText;
        this.mGoodsQuantityEdit = goodsQuantityEdit;
    }

    /**
     * Abstract, so the subclass decides how the item is stored and which views refresh.
     */
    public abstract void setBargainGoods(@Nullable PackageBargainItem bargainGoods);

    @NonNull
    public static BaseBargainGoodsQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_goods_package_bargain_rule_itme, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the stored item, or null before any set.
     */
    public PackageBargainItem getBargainGoods() {
        return mBargainGoods;
    }
}
