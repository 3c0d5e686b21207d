/*
 * Builds a HomeFunctionBinding from an inflated LinearLayout. mapBindings gathers the root and
 * eight identified views into a 9-slot array, and the static id-to-slot map selects each view for
 * the parent constructor. No field is observed and no expression is bound. The constructor raises
 * the dirty flag through invalidateAll, and the next executeBindings pass only clears it.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.main.workbench.view.CustomOrderLayout;

public class HomeFunctionBindingImpl extends HomeFunctionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot map: title 1, function layout 2, empty text 3, add button 4, card layout 5, edit button
     * 6, empty group 7, edit group 8. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    public HomeFunctionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HomeFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are looked up in the parent's parameter order. For example, tv_home_title is
        // passed last but resolves to slot 1. An id missing from the map would yield slot 0, the
        // root LinearLayout, and the cast would fail.
        super(bindingComponent, root, 0, (TextView) bindings[sViewsWithIds.get(AppResources.ViewIds.btn_edit)]
                , (TextView) bindings[sViewsWithIds.get(AppResources.ViewIds.empty_add)]
                , (TextView) bindings[sViewsWithIds.get(AppResources.ViewIds.empty_text)]
                , (ConstraintLayout) bindings[sViewsWithIds.get(AppResources.ViewIds.layout_home_function)]
                , (CustomOrderLayout) bindings[sViewsWithIds.get(AppResources.ViewIds.ng_card_layout)]
                , (Group) bindings[sViewsWithIds.get(AppResources.ViewIds.ng_group_edit)]
                , (Group) bindings[sViewsWithIds.get(AppResources.ViewIds.ng_group_empty)]
                , (TextView) bindings[sViewsWithIds.get(AppResources.ViewIds.tv_home_title)]
        );
        // The root is always slot 0 and is kept locally because the parent has no field for it.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.tv_home_title, 1);
        sViewsWithIds.put(AppResources.ViewIds.layout_home_function, 2);
        sViewsWithIds.put(AppResources.ViewIds.empty_text, 3);
        sViewsWithIds.put(AppResources.ViewIds.empty_add, 4);
        sViewsWithIds.put(AppResources.ViewIds.ng_card_layout, 5);
        sViewsWithIds.put(AppResources.ViewIds.btn_edit, 6);
        sViewsWithIds.put(AppResources.ViewIds.ng_group_empty, 7);
        sViewsWithIds.put(AppResources.ViewIds.ng_group_edit, 8);
    }

    /**
     * Marks one pending pass and asks the library to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


}
