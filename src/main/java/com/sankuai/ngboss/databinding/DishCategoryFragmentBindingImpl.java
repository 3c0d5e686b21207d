/*
 * Fills DishCategoryFragmentBinding from an inflated layout and keeps the bookkeeping a
 * ViewDataBinding needs, although this layout binds no variables. The public constructor lets
 * mapBindings place views into slots through sViewsWithIds, and the private constructor casts
 * those slots into the typed fields. The dirty flag only records whether a rebind is still
 * pending.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sankuai.ngboss.AppResources;

public class DishCategoryFragmentBindingImpl extends DishCategoryFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills, with slot 0 holding the
     * root. For example, the view with id ng_next goes to slot 5 and becomes nextButton.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(AppResources.ViewIds.ng_category, 1);
        sViewsWithIds.put(AppResources.ViewIds.ng_items, 2);
        sViewsWithIds.put(AppResources.ViewIds.ng_bottom_button, 3);
        sViewsWithIds.put(AppResources.ViewIds.ng_second, 4);
        sViewsWithIds.put(AppResources.ViewIds.ng_next, 5);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set (-1). The constructor's invalidateAll narrows it to 0x1, and
     * executeBindings clears it to 0.
     */
    private long dirtyFlags = -1;
    public DishCategoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses six slots: the root in slot 0 plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }
    private DishCategoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (ListView) bindings[1]
            , (RecyclerView) bindings[2]
            , (Button) bindings[5]
            , (Button) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // mapBindings has already read the root's tag, so the tag is cleared before setRootTag
        // records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views. Clearing the flag is what makes
            // hasPendingBindings return false afterwards.
            this.dirtyFlags = 0;
        }
    }
}
