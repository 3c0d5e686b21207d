/*
 * Concrete binding for the table manager page. mapBindings fills eleven slots over the root, and
 * each of the ten id-mapped views lands at its listed index. The private constructor casts them in
 * the parent's order, with the root kept separately as a RelativeLayout. setViewModel only stores
 * the model, and executeBindings just clears the dirty bit that invalidateAll sets, so no view is
 * updated from the model here.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources.ViewIds;
import com.sankuai.ngboss.mainfeature.table.viewmodel.LBTableManagerViewModel;

public class TableManagerFragmentBindingImpl extends TableManagerFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long dirtyFlags;
    /**
     * Slot 0 of the bindings array, cast to RelativeLayout rather than the LinearLayout the other
     * page bindings use.
     */
    private final RelativeLayout rootLayout;

    static {
        // Slots 1 to 10; slot 0 is left for the root.
        viewIds.put(ViewIds.ng_table_content, 1);
        viewIds.put(ViewIds.ng_table_tables, 2);
        viewIds.put(ViewIds.ng_table_bottom_tabs, 3);
        viewIds.put(ViewIds.ng_table_tab_area_manager, 4);
        viewIds.put(ViewIds.ng_table_tab_add_table, 5);
        viewIds.put(ViewIds.ng_table_tab_batch, 6);
        viewIds.put(ViewIds.ng_ll_dish_menu_state_view, 7);
        viewIds.put(ViewIds.ng_iv_dish_menu_state_mage, 8);
        viewIds.put(ViewIds.ng_tv_dish_menu_state_text, 9);
        viewIds.put(ViewIds.ng_btn_dish_menu_state_notice_button, 10);
    }

    public TableManagerFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 = root plus ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    private TableManagerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index to field, in parameter order: 10 notice button, 8 state image, 7 state view, 3
        // bottom tabs, 1 content, 5 add tab (RelativeLayout), 4 area tab, 6 batch tab, 2 table
        // list, 9 state text.
        super(bindingComponent, root, 0, (Button) bindings[10], (ImageView) bindings[8], (LinearLayout) bindings[7], (LinearLayout) bindings[3], (LinearLayout) bindings[1], (RelativeLayout) bindings[5], (LinearLayout) bindings[4], (LinearLayout) bindings[6], (RecyclerView) bindings[2], (TextView) bindings[9]);
        // Overwritten by invalidateAll to 2.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view after the root's tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks full invalidation; as with the other bindings, any nonzero value counts
            // as pending.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // com.sankuai.ngboss.databinding.TableManagerFragmentBinding
    public void setViewModel(LBTableManagerViewModel ViewModel) {
        // Only the field changes: no dirty bit is set and requestRebind is not called, so
        // hasPendingBindings stays as it was.
        this.viewModel = ViewModel;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observed field exists to report a change.
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Clears every flag; no view is written.
            this.dirtyFlags = 0L;
        }
    }
}
