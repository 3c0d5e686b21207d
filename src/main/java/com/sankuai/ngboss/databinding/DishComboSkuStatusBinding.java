/*
 * Shows a DishComboSkuTO read-only by putting its display name, price-change text and
 * minimum-amount text into three text views. setSku stores the sku and sets bit 0x1, and
 * invalidateAll sets bit 0x4. executeBindings takes and clears the pending bits under the lock. If
 * either bit is within mask 0x5, it rewrites all three texts.
 */
package com.sankuai.ngboss.databinding;

import android.view.View;

public class DishComboSkuStatusBinding extends com.sankuai.ngboss.databinding.DishComboSkuStatusBaseBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slot 4 is the labels view, known only by id; slots 1 to 3 are the bound texts.
        viewsWithIds.put(com.sankuai.ngboss.R.id.ng_lv_dish_combo_optional_group_status, 4);
    }

    public DishComboSkuStatusBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root, three texts and the labels view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private DishComboSkuStatusBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView) bindings[4]
                , (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.priceChangeText.setTag(null);
        this.minAmountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit here and lies inside mask 0x5.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setSku(com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO Sku) {
        this.mSku = Sku;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies BR.item rather than an id named after the sku.
        notifyPropertyChanged(com.sankuai.ngboss.BR.item);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so false is always returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock lets a later setSku schedule its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String skuMinAmountStr = null;
        java.lang.String skuShowName = null;
        java.lang.String skuPriceChangeStr = null;
        com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO sku = mSku;

        if ((dirtyFlags & 0x5L) != 0) {




                // A null sku leaves all three texts null, which clears the views.
                if (sku != null) {
                    // read sku.minAmountStr
                    skuMinAmountStr = sku.getMinAmountStr();
                    // read sku.showName
                    skuShowName = sku.getShowName();
                    // read sku.priceChangeStr
                    skuPriceChangeStr = sku.getPriceChangeStr();
                }
        }
        // All three views are rewritten together whenever the sku changes or a full refresh is
        // pending.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, skuShowName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceChangeText, skuPriceChangeStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.minAmountText, skuMinAmountStr);
        }
    }
}
