/*
 * Gives one goods-special rule row typed access to seven views. It carries four bound values: the
 * rule itself, a display helper, and two maps of extension info keyed by a Long id, one for dishes
 * and one for SKUs. No inflate or bind method is declared here, so instances come from a concrete
 * subclass that also implements all four setters.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO;
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsSpecialElementRuleTO;
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.GoodsSpecialDisplayHelper;

import java.util.HashMap;

/**
 * Binding of a goods-special rule row: the goods name, its price, the special price input, a
 * helper line and the goods' status.
 */
public abstract class GoodsSpecialElementBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final LinearLayout dishNameLayout;
    @NonNull
    public final TextView helperText;
    @NonNull
    public final TextView comboGoodsPriceText;
    @NonNull
    public final TextView goodsNameText;
    @NonNull
    public final EditText goodsDiscountPriceEdit;
    @NonNull
    public final TextView statusDescriptionText;

    /**
     * A HashMap keyed by Long, so a lookup with a missing or null key returns null instead of
     * throwing.
     */
    @Nullable
    protected HashMap<Long, DishExtensionInfoTO> dishExtensionInfos;
    /**
     * The rule this row shows; it is null until setGoodsSpecialElementRule runs.
     */
    @Nullable
    protected GoodsSpecialElementRuleTO goodsSpecialElementRule;
    /**
     * A helper object for this row's display, supplied through its own setter.
     */
    @Nullable
    protected GoodsSpecialDisplayHelper goodsSpecialHelper;
    /**
     * The same shape as dishExtensionInfos but set separately, so either map can be present while
     * the other is still null.
     */
    @Nullable
    protected HashMap<Long, DishExtensionInfoTO> skuExtensionInfos;

    protected GoodsSpecialElementBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView deleteImage, LinearLayout dishNameLayout, TextView helperText, TextView comboGoodsPriceText,
            TextView goodsNameText, EditText goodsDiscountPriceEdit, TextView statusDescriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.deleteImage = deleteImage;
        this.dishNameLayout = dishNameLayout;
        this.helperText = helperText;
        this.comboGoodsPriceText = comboGoodsPriceText;
        this.goodsNameText = goodsNameText;
        this.goodsDiscountPriceEdit = goodsDiscountPriceEdit;
        this.statusDescriptionText = statusDescriptionText;
    }

    /**
     * All four setters are abstract, so the order in which callers supply the values, and what the
     * row shows when some are still null, depends on the concrete subclass.
     */
    public abstract void setDishExtensionInfos(@Nullable HashMap<Long, DishExtensionInfoTO> dishExtensionInfos);

    public abstract void setGoodsSpecialElementRule(@Nullable GoodsSpecialElementRuleTO goodsSpecialElementRule);

    public abstract void setGoodsSpecialHelper(@Nullable GoodsSpecialDisplayHelper goodsSpecialHelper);

    public abstract void setSkuExtensionInfos(@Nullable HashMap<Long, DishExtensionInfoTO> skuExtensionInfos);
}
