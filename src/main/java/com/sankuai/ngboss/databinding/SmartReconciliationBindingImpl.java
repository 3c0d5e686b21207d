/*
 * Makes titleView of the single smart reconciliation layout forward clicks to the current
 * SingleSmartAdapter.SingleSmartHolder. setItem stores the holder, ORs flag value 1 into
 * dirtyFlags and requests a rebind, while invalidateAll sets the flags to 2. executeBindings takes
 * and clears the flags under the lock. When either flag is set, it binds one reused
 * ReconciliationClickListener to the holder and installs the result on titleView; with no holder
 * that result is null, which removes any listener. The remaining views are only located.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.SingleSmartAdapter;
import com.sankuai.ngboss.ui.fonttext.MTFontTextView;

public class SmartReconciliationBindingImpl extends SmartReconciliationBinding {
    // 视图绑定索引
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the tag-found titleView; these four ids fill slots 2 to 5
        // of the six-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.ng_home_single_smart_title, 2);
        sViewsWithIds.put(AppResources.ViewIds.ng_home_single_smart_rmb, 3);
        sViewsWithIds.put(AppResources.ViewIds.ng_home_single_smart_amount, 4);
        sViewsWithIds.put(AppResources.ViewIds.ng_home_single_smart_next_time, 5);
    }

    // 默认可改值是已改变
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    // 点击监听器
    private ReconciliationClickListener clickListener;

    public SmartReconciliationBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private SmartReconciliationBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // Slots are matched by position in this call: actionButton gets slot 4
        // (ng_home_single_smart_amount), amountView slot 5 (ng_home_single_smart_next_time),
        // rmbView slot 3 (ng_home_single_smart_rmb) and timeView slot 2
        // (ng_home_single_smart_title).
        super(dataBindingComponent, view, 0, (MTFontTextView) boundViews[4], (TextView) boundViews[1], (TextView) boundViews[5], (TextView) boundViews[3], (TextView) boundViews[2]);
        this.dirtyFlags = -1;
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) boundViews[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // invalidateAll() replaces the -1 with 2 so the first pass attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setItem(SingleSmartAdapter.SingleSmartHolder holder) {
        // 更新数据并通知观察者
        this.item = holder;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // BR.ad is the id sent to property callbacks; the rebind comes from the requestRebind that
        // follows.
        notifyPropertyChanged(BR.ad);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        ReconciliationClickListener clickListener;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReconciliationClickListener boundListener = null;
        SingleSmartAdapter.SingleSmartHolder holder = this.item;
        // If setItem runs before the first pass, dirty is 3 (2 from invalidateAll, 1 from
        // setItem); later calls give 1. Any nonzero value rebinds, and 0 leaves titleView
        // untouched.
        long changed = dirty & 3;
        if (!(changed == 0 || holder == null)) {
            clickListener = this.clickListener;
            if (clickListener == null) {
                clickListener = new ReconciliationClickListener();
                this.clickListener = clickListener;
            }
            boundListener = clickListener.bind(holder);
        }
        if (changed != 0) {
            this.titleView.setOnClickListener(boundListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class ReconciliationClickListener implements View.OnClickListener {
        // 视图持有者实体
        private SingleSmartAdapter.SingleSmartHolder item;

        @Override
        public void onClick(View view) {
            // Reachable only after bind returned this, which executeBindings arranges only for a
            // non-null holder.
            this.item.onClick(view);
        }

        /**
         * Keeps the holder even when it is null and returns null in that case, so the caller
         * clears titleView's listener.
         */
        public ReconciliationClickListener bind(SingleSmartAdapter.SingleSmartHolder holder) {
            this.item = holder;
            if (holder == null) {
                return null;
            }
            return this;
        }
    }
}
