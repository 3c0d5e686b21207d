/*
 * Builds a HomeEmptyBinding from an inflated LinearLayout. mapBindings collects the root and seven
 * identified views into an array, and the static id-to-slot map picks each view out of it for the
 * parent constructor. No field is observed and no expression is bound, so the rebind cycle only
 * raises and clears a dirty flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.Group;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.main.workbench.view.CustomOrderLayout;

public class HomeEmptyEditBinding extends HomeEmptyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot map: function layout 1, empty text 2, add button 3, card layout 4, edit button 5, empty
     * group 6, edit group 7. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    public HomeEmptyEditBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at index 0 plus the seven views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HomeEmptyEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example, btn_edit is
        // looked up first and resolves to slot 5. SparseIntArray.get returns 0 for an unregistered
        // id, which would pass the root to a cast, so every id used here must be in the static
        // map.
        super(bindingComponent, root, 0
                , (TextView) bindings[sViewsWithIds.get(AppResources.ViewIds.btn_edit)]
                , (TextView) bindings[sViewsWithIds.get(AppResources.ViewIds.empty_add)]
                , (TextView) bindings[sViewsWithIds.get(AppResources.ViewIds.empty_text)]
                , (LinearLayout) bindings[sViewsWithIds.get(AppResources.ViewIds.layout_home_function)]
                , (CustomOrderLayout) bindings[sViewsWithIds.get(AppResources.ViewIds.ng_card_layout)]
                , (Group) bindings[sViewsWithIds.get(AppResources.ViewIds.ng_group_edit)]
                , (Group) bindings[sViewsWithIds.get(AppResources.ViewIds.ng_group_empty)]
        );


        // The root sits in slot 0. It is kept here because the parent has no field for it.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.layout_home_function, 1);
        sViewsWithIds.put(AppResources.ViewIds.empty_text, 2);
        sViewsWithIds.put(AppResources.ViewIds.empty_add, 3);
        sViewsWithIds.put(AppResources.ViewIds.ng_card_layout, 4);
        sViewsWithIds.put(AppResources.ViewIds.btn_edit, 5);
        sViewsWithIds.put(AppResources.ViewIds.ng_group_empty, 6);
        sViewsWithIds.put(AppResources.ViewIds.ng_group_edit, 7);
    }

    /**
     * Setting the flag to 1 and calling requestRebind schedules one executeBindings pass. With no
     * expressions, that pass only clears the flag.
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
