/*
 * Binds the batch-set head layout without variables. mapBindings gathers the root LinearLayout
 * into slot 0 and the three id-mapped views into slots 1 to 3. The constructor casts and hands
 * them to the base class, clears the root tag and requests a first bind, which only resets
 * mDirtyFlags.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TableBatchSetMenCodeHeadBindingImpl extends TableBatchSetMenCodeHeadBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sankuai.ngboss.R.id.select_count, 1);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_table_area_select, 2);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_arrow_indicator, 3);
    }
    private final LinearLayout rootLayout;

    public TableBatchSetMenCodeHeadBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TableBatchSetMenCodeHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the arrow is slot 3, the area text slot 2 and
        // the count text slot 1, as set in sViewsWithIds.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll lowers it to 0x1 before any
     * bind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
