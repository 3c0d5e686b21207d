/*
 * Extends FragmentUpdateSideBinding, which receives the list and confirm-button views from mapped
 * slots 1 and 2. The constructor clears their binding tags, tags the root and requests a first
 * pass. setFragment only stores the fragment in the inherited field. This subclass has no inflate
 * or bind of its own, so instances come from the public constructor.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.sankuai.ngboss.mainfeature.dish.batch.view.updaeside.UpdateSideFragment;

/**
 * Binds ng_dish_menu_batch_update_sides_fragment: recyclerView, confirmButton are slots 1 to 2. Its variables are kept for the screen; no view
 * expression reads them, so a pass only clears the dirty flag.
 */
public class NgDishMenuBatchUpdateSidesFragmentBinding extends FragmentUpdateSideBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public NgDishMenuBatchUpdateSidesFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 3 sizes the array for the root plus the two views, and the casts below rely
        // on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NgDishMenuBatchUpdateSidesFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in its slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // These tags were only used to find the views while mapping, so they are cleared.
        this.recyclerView.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFragment(@Nullable UpdateSideFragment fragment) {
        // Only stores the fragment. No dirty bit is set and no rebind is requested, since no
        // expression reads it.
        this.mFragment = fragment;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A variable set by id is not routed to setFragment, so the fragment arrives only through
        // that setter.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
