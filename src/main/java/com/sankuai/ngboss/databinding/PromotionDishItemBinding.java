/*
 * Binds a DishExtensionItem onto a dish row. The constructor locates eight views, clears their
 * binding tags and invalidates everything, and setDishItem marks the item dirty and requests a
 * rebind. The framework later calls executeBindings, which takes and clears the dirty bits under
 * the lock, reads every text and visibility from the item in one pass, and pushes them to the two
 * text views held here and the four inherited ones. Any set bit refreshes every view, and since no
 * observable field is tracked, only setDishItem or invalidateAll starts an update.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionItem;

public class PromotionDishItemBinding extends PromotionDishShowItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 7 is found by this view id; the other seven views are located through their binding
        // tags, which the constructor later clears.
        sViewsWithIds.put(AppResources.ViewIds.ng_ll_dish_name, 7);
    }
    // dirty flags: 0x1 = dishItem changed, 0x2 = everything invalidated
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout2;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView priceText;

    public PromotionDishItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-slot array with the views found under root, and the private
        // constructor casts each slot to its expected type, so a layout with another view type at
        // an index fails there with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PromotionDishItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 to 7 go to the inherited fields and slots 0 to 2 stay here; localFieldCount is 0
        // because no observable field is watched.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootLayout2 = (RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        this.promotionNameView.setTag(null);
        this.dishNameView.setTag(null);
        this.priceView.setTag(null);
        this.categoryView.setTag(null);
        setRootTag(root);
        // This replaces the initial -1 with the full-rebind bit, so the first executeBindings
        // fills every view even if setDishItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing drops a pending 0x1, which does no harm because 0x2 alone
        // already causes the full rebind.
        synchronized(this) {this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Setters
    @Override
    public void setDishItem(@Nullable DishExtensionItem dishItem) {
        // Only the dirty bit is written under the lock; notifyPropertyChanged then reports
        // BR.dishItem to observers and requestRebind schedules executeBindings.
        this.dishItem = dishItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dishItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under one lock means a setDishItem that races with this pass
        // sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DishExtensionItem dishItem = this.dishItem;
        String dishItemName = null;
        int priceTextVisibility = View.VISIBLE;
        String dishItemPromotionName = null;
        String dishItemDishName = null;
        String dishItemPrice = null;
        String dishItemCategory = null;
        int dishItemPriceVisibility = View.VISIBLE;
        int dishItemCategoryVisibility = View.VISIBLE;
        boolean dishItemShowPriceGroup = false;
        // Either bit rebinds everything. With a null item all texts become null, the price and
        // category views get VISIBLE, and the price group counts as hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            if (dishItem != null) {
                dishItemPriceVisibility = dishItem.getPriceVisibility();
                dishItemName = dishItem.getName();
                dishItemPromotionName = dishItem.getPromotionName();
                dishItemCategoryVisibility = dishItem.getCategoryVisibility();
                dishItemShowPriceGroup = dishItem.isShowPriceGroup();
                dishItemPrice = dishItem.getPrice();
                dishItemCategory = dishItem.getCategory();
                dishItemDishName = dishItem.getDishName();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= dishItemShowPriceGroup ? 0x8L : 0x4L;
            }
            // the price text is hidden unless the price group is shown
            if (!dishItemShowPriceGroup) {
                // Otherwise it stays View.VISIBLE.
                priceTextVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, dishItemName);
            this.priceText.setVisibility(priceTextVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.promotionNameView, dishItemPromotionName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dishNameView, dishItemDishName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, dishItemPrice);
            this.priceView.setVisibility(dishItemPriceVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryView, dishItemCategory);
            this.categoryView.setVisibility(dishItemCategoryVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
