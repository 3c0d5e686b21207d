/*
 * Builds the batch set-method list fragment binding from a mapped tree of eight views. Seven of
 * them are cast and handed to the MethodSettingFragmentBinding constructor, then their compiler
 * tags and slot 0's tag are cleared and the binding is stored on the root. invalidateAll then
 * starts the one-bit dirty cycle that executeBindings ends.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;
import com.sankuai.ngboss.ui.select.NGCheckBox;

/**
 * Binds ng_dish_menu_batch_set_method_list_fragment: multiSwitch, requiredCheckBox, methodContainer, addButton, emptyView, emptyAddButton, confirmButton are slots 1 to 7. Its variables are kept for the screen; no view
 * expression reads them, so a pass only clears the dirty flag.
 */
public class NgDishMenuBatchSetMethodListFragmentBinding extends MethodSettingFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public NgDishMenuBatchSetMethodListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots match the top view plus the seven cast in the private constructor; a slot
        // holding another view type makes its cast throw ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NgDishMenuBatchSetMethodListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (NGSwitchLineView) bindings[1], (NGCheckBox) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Tags are cleared through the inherited fields, so this must follow the super call that
        // assigns them.
        this.multiSwitch.setTag(null);
        this.requiredCheckBox.setTag(null);
        this.methodContainer.setTag(null);
        this.addButton.setTag(null);
        this.emptyView.setTag(null);
        this.emptyAddButton.setTag(null);
        this.confirmButton.setTag(null);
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
        // Every id is rejected, so any variable set on this binding is dropped and no rebind is
        // requested.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag without touching any of the seven views.
            mDirtyFlags = 0;
        }
    }
}
