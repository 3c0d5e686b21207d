/*
 * Binds one table row of the batch-set list. mapBindings builds a five-slot array from the root
 * LinearLayout and four id-mapped views, the private constructor casts them into the base fields,
 * and invalidateAll marks the binding dirty so a bind is requested. With no variables or observed
 * fields, executeBindings only zeroes mDirtyFlags.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TableBatchSetMenCodeItemBindingImpl extends TableBatchSetMenCodeItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers per id: table_name 1, table_area_name 2, table_no 3, table_conflict_tip 4; the
     * constructor reads the same slots, so changing one side alone would cast the wrong view.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sankuai.ngboss.R.id.table_name, 1);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.table_area_name, 2);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.table_no, 3);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.table_conflict_tip, 4);
    }
    private final LinearLayout rootLayout;

    public TableBatchSetMenCodeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TableBatchSetMenCodeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (EditText) bindings[3]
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
        // Always false because the layout declares no observable fields, so no change can need a
        // rebind.
        return false;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
