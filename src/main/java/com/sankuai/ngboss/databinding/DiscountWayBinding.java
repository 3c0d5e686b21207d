/*
 * Binds a GoodsFullReduceTypeVO to a selectable line and a divider: the line shows the item's
 * title, and the divider is GONE when isDividerHidden is true. setDiscountWay marks bit 1 and
 * invalidateAll marks bit 2. executeBindings updates the data views for either bit, and sets the
 * line's fixed bold style, hint and title only on bit 2.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.promotion.view.goodsfullreduce.GoodsFullReduceTypeVO;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

public class DiscountWayBinding extends BaseDiscountWayBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mRoot;
    private final View mDivider;
    private long mDirtyFlags = -1L;

    public DiscountWayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root, slot 1 the divider and slot 2 the line stored by the base class.
     */
    private DiscountWayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (NGSingleLineView) bindings[2]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mDivider = (View) bindings[1];
        this.mDivider.setTag(null);
        this.mDiscountWayView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because bit 2 alone makes every block of executeBindings
            // run.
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
    public void setDiscountWay(GoodsFullReduceTypeVO DiscountWay) {
        this.mDiscountWay = DiscountWay;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String discountWayTitle;
        int DiscountWayApplyParentBOOLEANTRUEConstructorParse;
        synchronized (this) {
            // Read and cleared under the lock, so a setter running meanwhile is either seen now or
            // left for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean discountWayTypeApplyParent;
        GoodsFullReduceTypeVO discountWay = this.mDiscountWay;
        DiscountWayApplyParentBOOLEANTRUEConstructorParse = View.VISIBLE;
        discountWayTitle = null;
        // With no item the flag stays false and the title null, so the divider shows and the line
        // is given null text.
        if ((dirtyFlags & 3L) != 0) {
            if (discountWay != null) {
                discountWayTypeApplyParent = discountWay.isDividerHidden();
                discountWayTitle = discountWay.getTitle();
            } else {
                discountWayTypeApplyParent = false;
            }

            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= discountWayTypeApplyParent ? 8L : 4L;
            }

            if (discountWayTypeApplyParent) {
                // Otherwise the divider keeps the default View.VISIBLE.
                DiscountWayApplyParentBOOLEANTRUEConstructorParse = View.GONE;
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            this.mDivider.setVisibility(DiscountWayApplyParentBOOLEANTRUEConstructorParse);
            NGSingleLineView.setText(this.mDiscountWayView, discountWayTitle);
        }

        // Static texts, bound only once after invalidateAll()
        if ((dirtyFlags & 2L) != 0) {
            // Applied once per full invalidation; a new item alone, bit 1, does not apply these
            // again.
            NGSingleLineView.setTextBold(this.mDiscountWayView, true);
            NGSingleLineView.setHint(this.mDiscountWayView, "请选择");
            NGSingleLineView.setTitle(this.mDiscountWayView, "优惠方式");
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so only setDiscountWay and invalidateAll cause rebinds.
        return false;
    }
}
