/*
 * Binds the table-area management layout to a TableAreaManagerFragment, whose businessMode decides
 * whether the title layout is shown. setViewModel stores the fragment, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the flags under
 * the lock. When either bit is set, it reads businessMode and shows the title layout for mode 2,
 * hiding it otherwise. The other views are only exposed through TableAreaBindingBase.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;

public class TableAreaBinding extends TableAreaBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 1 has no entry here; the title layout fills it without an id mapping, and its tag is
     * cleared in the constructor.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(AppResources.ViewIds.ng_rl_table_area_list, 2);
        viewsWithIds.put(AppResources.ViewIds.ng_ll_table_area_operation, 3);
        viewsWithIds.put(AppResources.ViewIds.ng_table_area_rank, 4);
        viewsWithIds.put(AppResources.ViewIds.ng_update_dish_sell, 5);
        viewsWithIds.put(AppResources.ViewIds.ng_table_area_add, 6);
    }
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public TableAreaBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: root at 0, title layout at 1, then the five ids mapped above at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private TableAreaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.titleLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh, leaving bit 0x1 to mark a new fragment from
                // setViewModel.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.sankuai.ngboss.mainfeature.table.tablearea.view.TableAreaManagerFragment ViewModel) {
        // The field is written before the flag, so the rebind requested below reads the new
        // fragment.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tableAreaManager);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setViewModel arriving during the view update
        // sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.sankuai.ngboss.mainfeature.table.tablearea.view.TableAreaManagerFragment viewModel = mViewModel;
        boolean isCategoryManage = false;
        // It is set on the view only after being assigned below.
        int titleVisibility = View.VISIBLE;
        long dirtyFlagsOrIds = dirtyFlags & 0x3L;
        if (dirtyFlagsOrIds != 0) {

                // Stays 0 when the fragment is null, which leads to the title layout being hidden.
                int businessMode = 0;

                if (viewModel != null) {
                    businessMode = viewModel.businessMode;
                }
                // viewModel.businessMode == 2
                isCategoryManage = (businessMode) == (2);
                if((dirtyFlagsOrIds) != 0) {
                    if(isCategoryManage) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // visible only in mode 2
                titleVisibility = ((isCategoryManage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: businessMode 2 gives titleVisibility VISIBLE, while 0 or 1 gives GONE; the view
        // is updated whenever bit 0x1 or 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {
                this.titleLayout.setVisibility(titleVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
