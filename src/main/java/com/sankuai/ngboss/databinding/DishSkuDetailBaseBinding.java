package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSkuTO;
import com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView;

/**
 * Binding of the detail of one spec of a dish; the base holds its two lunch box rows.
 */
public abstract class DishSkuDetailBaseBinding extends ViewDataBinding {
    public final BrowseSingleLineView boxNumRow;
    public final BrowseSingleLineView boxSelectRow;
    @Nullable
    protected DishSkuTO dishSku;
    @Nullable
    protected Integer specNum;

    protected DishSkuDetailBaseBinding(Object bindingComponent, View root, int localFieldCount,
            BrowseSingleLineView boxNumRow, BrowseSingleLineView boxSelectRow) {
        super(bindingComponent, root, localFieldCount);
        this.boxNumRow = boxNumRow;
        this.boxSelectRow = boxSelectRow;
    }

    public abstract void setDishSku(@Nullable DishSkuTO dishSku);

    public abstract void setSpecNum(@Nullable Integer specNum);
}
