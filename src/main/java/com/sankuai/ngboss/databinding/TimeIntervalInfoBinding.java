/*
 * Shows the time text of one SkuPriceItem in a single text view. setItem stores the item, marks
 * dirty bit 0 and requests a rebind; executeBindings copies and clears the flags under the lock
 * and, for bit 0 or the full-rebind bit 1, writes the item's time text, or null when the item is
 * null.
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
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.SkuPriceItem;

/**
 * 时段信息Item
 */
public class TimeIntervalInfoBinding extends TimeIntervalInfoBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id: both slots come from binding tags, and the base class receives no
     * views.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout container;
    private final TextView timeText;

    // bit 0: item changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public TimeIntervalInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TimeIntervalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the binding component, the root and an observed-field count of 0 go to the base
        // class; this class holds both views itself.
        super(bindingComponent, root, 0);

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);

        setRootTag(root);

        // The full-rebind bit set here makes the first pass write the time text even before
        // setItem runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setItem(SkuPriceItem item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SkuPriceItem item = this.item;
        String itemTimeText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemTimeText = item.getTimeText();
            }
        }
        // Written only when a bit in 0x3 is set; with flags 0, as after a pass with no new setter
        // call, the view keeps its text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, itemTimeText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
