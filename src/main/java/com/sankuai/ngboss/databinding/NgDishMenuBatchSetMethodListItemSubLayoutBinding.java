/*
 * Creates the binding for one method row inside a group. A five-slot view map supplies the
 * checkbox and three text views to the MethodItemBinding constructor, and their tags and the top
 * view's tag are cleared. setRootTag then links the binding to root, and the dirty flag moves
 * between 0x1 and 0.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.sankuai.ngboss.ui.select.NGCheckBox;

/**
 * Binds ng_dish_menu_batch_set_method_list_item_sub_layout: defaultCheckBox, nameText, priceText, deleteButton are slots 1 to 4. Its variables are kept for the screen; no view
 * expression reads them, so a pass only clears the dirty flag.
 */
public class NgDishMenuBatchSetMethodListItemSubLayoutBinding extends MethodItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public NgDishMenuBatchSetMethodListItemSubLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots hold the top view and the four children, in the order the casts in the
        // private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NgDishMenuBatchSetMethodListItemSubLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (NGCheckBox) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Uses the inherited fields, so it must follow the super call.
        this.defaultCheckBox.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.deleteButton.setTag(null);
        setRootTag(root);
        // The last step; the pass it schedules clears the flag and sets nothing on the four views.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed (the count passed to super is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
