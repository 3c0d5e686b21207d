/*
 * Binds the table list layout with no data variables. mapBindings fills six slots, root at 0 and
 * ng_table_content, ng_table_category, ng_table_tables, ng_table_bottom_button and
 * ng_table_confirm_delete at 1 to 5. The constructor casts these into the base fields in parameter
 * order, clears the root tag and requests a first bind, which only resets the dirty flags.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class TableContentBindingImpl extends TableContentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_table_content, 1);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_table_category, 2);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_table_tables, 3);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_table_bottom_button, 4);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_table_confirm_delete, 5);
    }

    public TableContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TableContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[2]
            , (Button) bindings[5]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[3]
            , (RelativeLayout) bindings[0]
            );
        // Uses the inherited rootLayout assigned from slot 0 in the super call, so the root tag is
        // cleared through the base field.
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
     * All bits set until the constructor's invalidateAll narrows it to 0x1; executeBindings then
     * sets it to 0, after which hasPendingBindings reports false.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
