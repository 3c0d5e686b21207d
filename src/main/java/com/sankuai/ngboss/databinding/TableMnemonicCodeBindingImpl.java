/*
 * Binds the table mnemonic code layout and sets fixed text on its table type row. mapBindings
 * builds ten slots: the root at 0, the tagged table type row at 1, and eight id-mapped views at 2
 * to 9. The constructor casts these into the base fields, clears the two mapping tags and calls
 * invalidateAll, so the first executeBindings finds flag 0x1 and writes the row's title,
 * description and preset text through NGSingleLineView's static setters.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TableMnemonicCodeBindingImpl extends TableMnemonicCodeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 4 holds the view with id ng_table_table_name_length_limit, which the constructor passes
     * on as tableNameEdit; slot 6 is ng_table_mnemonic_code and becomes mnemonicCodeEdit.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_linearlayout, 2);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_table_area_select, 3);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_table_table_name_length_limit, 4);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_table_people_num_input, 5);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_table_mnemonic_code, 6);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.button_container, 7);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_save_button, 8);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_save_add_continue_button, 9);
    }
    private final RelativeLayout rootLayout;

    public TableMnemonicCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TableMnemonicCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[2]
            , (Button) bindings[9]
            , (Button) bindings[8]
            , (TextView) bindings[3]
            , (EditText) bindings[6]
            , (EditText) bindings[5]
            , (EditText) bindings[4]
            , (com.sankuai.ngboss.ui.line.NGSingleLineView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tableTypeView.setTag(null);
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
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears the field under the lock so the view setters run
        // unlocked; an invalidateAll arriving meanwhile leaves 0x1 set and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // static texts are applied once, on the first binding pass
        if ((dirtyFlags & 0x1L) != 0) {
            // Example: right after construction the copy is 0x1, so these three setters run; the
            // next pass reads 0 and leaves the row alone.
            com.sankuai.ngboss.ui.line.NGSingleLineView.setTitle(this.tableTypeView, "桌台类型");
            com.sankuai.ngboss.ui.line.NGSingleLineView.setDescription(this.tableTypeView, "桌台类型用于报表翻台率统计");
            com.sankuai.ngboss.ui.line.NGSingleLineView.setText(this.tableTypeView, "堂食");
        }
    }
}
