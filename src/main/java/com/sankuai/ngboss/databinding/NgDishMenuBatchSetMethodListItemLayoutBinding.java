/*
 * Creates the binding for one method group row in the batch set-method list. Four views are
 * mapped, three of them are passed to the MethodGroupItemBinding constructor, tags are cleared and
 * the binding is stored on the root. It then follows the shared dirty-flag cycle, in which
 * invalidateAll marks and schedules and executeBindings clears.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds ng_dish_menu_batch_set_method_list_item_layout: groupNameText, defaultTipView, itemContainer are slots 1 to 3. Its variables are kept for the screen; no view
 * expression reads them, so a pass only clears the dirty flag.
 */
public class NgDishMenuBatchSetMethodListItemLayoutBinding extends MethodGroupItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public NgDishMenuBatchSetMethodListItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 holds the top view plus the two text views and the container cast next.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NgDishMenuBatchSetMethodListItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Reads the inherited fields, so these clears work only after super has assigned them.
        this.groupNameText.setTag(null);
        this.defaultTipView.setTag(null);
        this.itemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Returns false for any id; nothing is stored and no pass is requested.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroes the flag without touching groupNameText, defaultTipView or itemContainer.
            mDirtyFlags = 0;
        }
    }
}
