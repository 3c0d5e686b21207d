/*
 * Concrete binding that finds the box page's views once and hands them to the abstract parent. The
 * public constructor runs mapBindings over the root with four slots, placing each view found by id
 * at the index given in the static table. The private constructor then casts those slots to the
 * parent's field types. The layout binds no expressions, so the dirty flag only goes from set, in
 * invalidateAll, to cleared, in executeBindings.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources.ViewIds;
import com.sankuai.ngboss.ui.select.NGSelectView;

public class BoxFragmentBindingImpl extends BoxFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, which is
     * cast to LinearLayout.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        viewIds.put(ViewIds.ng_dish_box_select_view, 1);
        viewIds.put(ViewIds.ng_ll_dish_add, 2);
        viewIds.put(ViewIds.ng_btn_dish_add_box, 3);
    }

    public BoxFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the array length: the root plus the three ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private BoxFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's parameter order, not index order: 3 is the add button, 1 the
        // select view and 2 the container. A layout whose view types differ would fail these
        // casts.
        super(bindingComponent, root, 0, (Button) bindings[3], (NGSelectView) bindings[1], (LinearLayout) bindings[2]);
        // Overwritten straight away by invalidateAll, which sets it to 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used here; while it is set, hasPendingBindings reports true.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent gets localFieldCount 0, so there is no observed field and no field change
        // ever asks for a rebind.
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, executing only clears the pending flag, under the same lock
            // that invalidateAll uses.
            this.dirtyFlags = 0L;
        }
    }
}
