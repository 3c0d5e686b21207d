/*
 * Fills an operation record row from an OperationItem. setOperationItem marks bit 0x1 and
 * invalidateAll sets 0x2; executeBindings snapshots and clears the bits under a lock, then writes
 * the operator name, the formatted operation time and the operation name. Both groups in
 * executeBindings test 0x3, so any pending change rewrites all three texts at once.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.baselibrary.utils.DateUtils;
import com.sankuai.ngboss.mainfeature.promotion.model.OperationItem;

public class PromotionDetailOperationRecordItemBindingImpl extends PromotionDetailOperationRecordItemBinding {


    /**
     * All bits are set until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The two dividers and the header text view are located by id into slots 4 to 6; slots 0
        // to 3 come from the views mapBindings finds through binding tags.
        sViewsWithIds.put(
                AppResources.ViewIds.ng_view_promotion_detail_operation_white_divider, 4);
        sViewsWithIds
                .put(AppResources.ViewIds.ng_view_promotion_detail_operation_divider, 5);
        sViewsWithIds.put(AppResources.ViewIds.ng_tv_promotion_operation_header, 6);
    }

    public PromotionDetailOperationRecordItemBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PromotionDetailOperationRecordItemBindingImpl(DataBindingComponent bindingComponent,
            final View root, Object[] bindings) {
        // Slot 6, the view found by the header id, becomes operationNameView, while slot 1 becomes
        // headerView; executeBindings writes the operation name into headerView.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[6], (TextView) bindings[1],
                (View) bindings[4], (View) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the views found by tag get their tag cleared; the views located by id keep theirs.
        this.operatorNameView.setTag(null);
        this.operationTimeView.setTag(null);
        this.headerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 satisfies the 0x3 tests, so a full invalidation refills every text.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is not observed, so changes inside it do not refresh the row; call
        // setOperationItem again to rebind.
        return false;
    }

    @Override
    public void setOperationItem(OperationItem OperationItem) {
        this.operationItem = OperationItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.operationItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so a concurrent setOperationItem keeps its
            // bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OperationItem operationItem = this.operationItem;
        long operationItemOperationTime = 0L;
        String formattedOperationTime = null;
        String operationItemOperatorName = null;
        String operationItemOperationName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null operationItem the texts are set to null. Time 0 is still passed to
            // DateUtils.formatTime.
            if (operationItem != null) {
                // read operationItem.operationTime
                operationItemOperationTime = operationItem.getOperationTime();
                // read operationItem.operatorName
                operationItemOperatorName = operationItem.getOperatorName();
                // read operationItem.operationName
                operationItemOperationName = operationItem.getOperationName();
            }
            // Formatting happens once per pass, and only when the item or an invalidation is
            // pending.
            formattedOperationTime = DateUtils.formatTime(operationItemOperationTime);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.operatorNameView, operationItemOperatorName);
            TextViewBindingAdapter.setText(this.operationTimeView, formattedOperationTime);
            TextViewBindingAdapter.setText(this.headerView, operationItemOperationName);
        }
    }


}
