/*
 * Binds a discount section header: a BrowseSingleLineView gets a fixed title, and a TextView shows
 * the current discount item's subtitle. Bit 0x1 marks a new item and 0x2 a full invalidation. The
 * title is set only on a full invalidation, while the subtitle is refreshed on either bit.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class GoodsPackageDiscountTitleBinding extends GoodsPackageDiscountTitleBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.tv_subTitle, 3);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the mask with 0x2.
     */
    private long mDirtyFlags = -1L;

    public GoodsPackageDiscountTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Allocates 4 slots: 0 is the root LinearLayout, 1 the browse view, 2 the subtitle text,
        // and 3 the view with id tv_subTitle, which is passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private GoodsPackageDiscountTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.browseView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDiscountInfo(com.sankuai.ngboss.mainfeature.promotion.view.goodsPackageDiscount.GoodsPackageDiscountItem discountInfo) {
        // Only bit 0x1 is set, so the next pass updates the subtitle and does not set the title
        // again.
        this.discountInfo = discountInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String discountInfoSubTitle = null;
        synchronized (this) {
            // Read and clear dirty flags with lock held.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // discountInfo
        com.sankuai.ngboss.mainfeature.promotion.view.goodsPackageDiscount.GoodsPackageDiscountItem discountInfo = GoodsPackageDiscountTitleBinding.this.discountInfo;

        // A null item leaves the subtitle null, and the setText call below applies that null to
        // the text view.
        if ((dirtyFlags & 0x3L) != 0 && discountInfo != null) {
            // discountInfo.subTitle
            discountInfoSubTitle = discountInfo.getSubTitle();
        }
        // The title does not depend on the item, so the view's static setter is called only on a
        // full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            // api: com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(browseView, "菜品规则");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api: android.databinding.adapters.TextViewBindingAdapter.setText
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, discountInfoSubTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }

}
