package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionItem;

/**
 * Binds ng_promotion_buy_free_dish_item_view: the icon, name, price, stock and tip views are slots
 * 1 to 5. The pass writes the item's name (with spec) and its price, which shows only when the dish
 * has one; the icon and the stock and tip views take no value from the item.
 */
public class DishExtensionItemBindingImpl2 extends BuyFreeDishItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public DishExtensionItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DishExtensionItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((DishExtensionItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(DishExtensionItem Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DishExtensionItem item1 = this.item;
        java.lang.String itemName = null;
        java.lang.String itemPrice = null;
        int itemPriceVisibility = View.GONE;
        // 0x3 covers a new item (0x1) and a full rebind (0x2). With no item, both texts are cleared
        // and the price is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item1 != null) {
                itemName = item1.getName();
                itemPrice = item1.getPrice();
                itemPriceVisibility = item1.getPriceVisibility();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, itemPrice);
            this.priceView.setVisibility(itemPriceVisibility);
        }
    }
}
