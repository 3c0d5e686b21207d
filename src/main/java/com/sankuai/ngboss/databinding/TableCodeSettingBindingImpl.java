/*
 * Binds the table code setting layout and fills two custom rows with fixed text. mapBindings
 * collects thirteen slots: the root at 0, the table type row and mnemonic start field at 1 and 2,
 * which are not in sViewsWithIds and are found by their tags, and ten id-mapped views at 3 to 12.
 * The constructor casts them into the base fields, clears the tags and calls invalidateAll, so the
 * first executeBindings sees flag 0x1 and applies the fixed text through static setters of the two
 * custom view classes.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.Space;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TableCodeSettingBindingImpl extends TableCodeSettingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_space, 3);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_save_button, 4);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_linearlayout, 5);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_table_area_select, 6);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_arrow_indicator, 7);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_table_people_num_input, 8);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_table_name_prefix_input, 9);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_table_seq_start_input, 10);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_table_seq_end_input, 11);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_table_exclude_num_select, 12);
    }
    private final RelativeLayout rootLayout;

    public TableCodeSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen is one more than the highest slot, 12, so every index the private constructor
        // reads exists in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TableCodeSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[5]
            , (Button) bindings[4]
            , (Space) bindings[3]
            , (com.sankuai.ngboss.ui.line.NGSingleLineEditView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (EditText) bindings[9]
            , (EditText) bindings[8]
            , (EditText) bindings[11]
            , (EditText) bindings[10]
            , (com.sankuai.ngboss.ui.line.NGSingleLineView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root and the two text-bound views carry tags used only for mapping, and are cleared
        // so the tags are free afterwards.
        this.rootLayout.setTag(null);
        this.mnemonicStartEdit.setTag(null);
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
        // Copies the flags and zeroes them inside the lock, then works on the copy outside it, so
        // an invalidateAll that lands mid-bind sets fresh flags and gets its own pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // static texts are applied once, on the first binding pass
        if ((dirtyFlags & 0x1L) != 0) {
            // Example: after construction the copy is 0x1, 0x1 & 0x1 is non-zero, so these seven
            // setters run once; a later pass with flags 0 skips them until invalidateAll sets 0x1
            // again. The mnemonic start field gets a description, hint, a maximum length of 4 and
            // a title, the table type row a title, description and preset text.
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setDescription(this.mnemonicStartEdit, "系统将从开始序号自动+1生成桌台助记码");
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setHint(this.mnemonicStartEdit, "请输入");
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setMaxLength(this.mnemonicStartEdit, 4);
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setTitle(this.mnemonicStartEdit, "助记码开始序号");
            com.sankuai.ngboss.ui.line.NGSingleLineView.setTitle(this.tableTypeView, "桌台类型");
            com.sankuai.ngboss.ui.line.NGSingleLineView.setDescription(this.tableTypeView, "桌台类型用于报表翻台率统计");
            com.sankuai.ngboss.ui.line.NGSingleLineView.setText(this.tableTypeView, "堂食");
        }
    }
}
