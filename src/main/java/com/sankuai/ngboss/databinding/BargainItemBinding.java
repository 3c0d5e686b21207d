/*
 * Binds a PackageBargainItem to a row of two text views, showing its price and its dish name.
 * setBargainItem stores the item and marks bit 1, and invalidateAll marks bit 2. executeBindings
 * rewrites both texts whenever either bit is set, and writes nulls when no item is bound.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.promotion.view.goodspackagebargain.PackageBargainItem;

public class BargainItemBinding extends BaseBargainItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mRoot;
    private final TextView mPriceText;
    private long mDirtyFlags = -1L;

    public BargainItemBinding(DataBindingComponent bindingComponent, View root) {
        // Collects 3 views by their binding tags; no id lookups are needed because sViewsWithIds
        // is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BargainItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mPriceText = (TextView) bindings[2];
        this.mPriceText.setTag(null);
        this.mNameText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 passes the 3 mask, so the first pass writes both texts even before any item is
            // set.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setBargainItem(PackageBargainItem BargainItem) {
        this.mBargainItem = BargainItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.bargainItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PackageBargainItem item = this.mBargainItem;
        String itemShowPrice = null;
        String itemDishName = null;
        // The getters run only when a rebind is due and an item exists; otherwise both texts stay
        // null and the views below are cleared.
        if ((dirtyFlags & 3L) != 0 && item != null) {
            itemShowPrice = item.getShowPrice();
            itemDishName = item.getDishName();
        }

        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.mPriceText, itemShowPrice);
            TextViewBindingAdapter.setText(this.mNameText, itemDishName);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, only setBargainItem and invalidateAll cause rebinds.
        return false;
    }
}
