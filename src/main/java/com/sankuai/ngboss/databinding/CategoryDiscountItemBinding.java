/*
 * Binds one category-discount list row to a CategoryDiscountItemVO, showing its category name and
 * discount rate in two text views. setItem stores the item and marks a dirty bit. executeBindings
 * reads the flags under the lock, clears them, and copies both strings from the item into the
 * views. No view in the row carries an id, so all three are found by binding tag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.promotion.view.categorydiscount.CategoryDiscountItemVO;

public class CategoryDiscountItemBinding extends BaseCategoryDiscountItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is located by its binding tag rather than by an id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final RelativeLayout rootLayout;
    private final TextView categoryNameView;
    private final TextView discountRateView;
    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation. The starting value of -1 keeps
     * bindings pending until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1;

    public CategoryDiscountItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CategoryDiscountItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[(0)];
        this.rootLayout.setTag(null);
        this.categoryNameView = (android.widget.TextView) bindings[(1)];
        this.categoryNameView.setTag(null);
        this.discountRateView = (android.widget.TextView) bindings[(2)];
        this.discountRateView.setTag(null);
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
    public void setItem(CategoryDiscountItemVO item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls in a row lead to one later pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = -1L;
        String itemDiscountRate = null;
        String itemCategoryName = null;

        {
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                // Reading and zeroing the flags in one locked step means a setter called during
                // this pass sets a fresh bit for the next pass instead of losing it.
                mDirtyFlags = 0;
            }
            // item
            com.sankuai.ngboss.mainfeature.promotion.view.categorydiscount.CategoryDiscountItemVO item =
                    this.item;
            if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves both strings null, so the views are given null text instead
                // of keeping the previous item's values.
                if ((item) != (null)) {
                    // read item.getDiscountRate()
                    itemDiscountRate = item.getDiscountRate();
                    // read item.getCategoryName()
                    itemCategoryName = item.getCategoryName();
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                // Both views are updated together because one dirty bit covers the whole item.
                TextViewBindingAdapter.setText(this.categoryNameView, itemCategoryName);
                TextViewBindingAdapter.setText(this.discountRateView, itemDiscountRate);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
}
