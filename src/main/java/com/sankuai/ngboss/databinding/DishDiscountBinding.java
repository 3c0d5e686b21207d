/*
 * Binds a GoodsDiscountRuleItem to a browse line and a text view: the line's content takes the
 * item's rate label, and the text view takes its dish summary. Setting the item marks bit 1 and
 * invalidateAll marks bit 2. executeBindings refreshes both views for either bit, and sets the
 * line's fixed title only on bit 2.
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
import com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView;
import com.sankuai.ngboss.mainfeature.promotion.view.goodsdiscount.GoodsDiscountRuleItem;

public class DishDiscountBinding extends BaseDishDiscountBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mRoot;
    private final BrowseSingleLineView mDiscountLine;
    private final TextView mRateText;
    private long mDirtyFlags = -1L;

    public DishDiscountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DishDiscountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets no views here; the root, the line and the rate text are all held as
        // fields from slots 0 to 2.
        super(bindingComponent, root, 0);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mDiscountLine = (BrowseSingleLineView) bindings[1];
        this.mDiscountLine.setTag(null);
        this.mRateText = (TextView) bindings[2];
        this.mRateText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 makes the next pass run both the data block and the title block.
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
    public void setDiscountInfo(GoodsDiscountRuleItem DiscountInfo) {
        this.mDiscountInfo = DiscountInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String discountInfoRateLabel;
        String discountInfoDishSummary;
        synchronized (this) {
            // Taking and resetting the flags together under the lock keeps a concurrent
            // setDiscountInfo from being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GoodsDiscountRuleItem discountInfoProductDiscountInfoDishSummaryDiscountInfoRateLabel = this.mDiscountInfo;
        discountInfoDishSummary = null;
        discountInfoRateLabel = null;
        // The getters run only when a rebind is due and an item is set; a null item gives both
        // views null below.
        if ((dirtyFlags & 3L) != 0 && discountInfoProductDiscountInfoDishSummaryDiscountInfoRateLabel != null) {
            discountInfoRateLabel = discountInfoProductDiscountInfoDishSummaryDiscountInfoRateLabel.getRateLabel();
            discountInfoDishSummary = discountInfoProductDiscountInfoDishSummaryDiscountInfoRateLabel.getDishSummary();
        }

        if ((dirtyFlags & 3L) != 0) {
            // The rate label goes to the browse line and the dish summary to mRateText.
            BrowseSingleLineView.setContent(this.mDiscountLine, discountInfoRateLabel);
            TextViewBindingAdapter.setText(this.mRateText, discountInfoDishSummary);
        }

        // Static title, bound only once after invalidateAll()
        if ((dirtyFlags & 2L) != 0) {
            BrowseSingleLineView.setTitle(this.mDiscountLine, "菜品折扣率");
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field ever triggers a rebind; only the setter and invalidateAll do.
        return false;
    }
}
