/*
 * Builds a category edit block from a title and five included row layouts, each row becoming its
 * own child binding handed to the superclass. The static block registers the includes on the root
 * so that mapBindings places child bindings, not views, in their slots; the constructor then marks
 * each one as contained by this binding. invalidateAll, hasPendingBindings and executeBindings
 * each cover this binding first and then the five rows in order from first to fifth, so one pass
 * on this binding brings every row up to date.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binds ng_menu_category_edit_item: the title is slot 1, and the five rows, each an included
 * ng_menu_category_normal_item, are slots 2 to 6. It binds no variables of its own; a pass runs the
 * rows' pending bindings.
 */
public class NgMenuCategoryEditItemBinding extends MenuCategoryEditItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = null;

    static {
        String row = "ng_menu_category_normal_item";
        int rowId = R.layout.ng_menu_category_normal_item;
        // Index 0 means the includes sit directly under the root; the second array gives each
        // include its slot and the third the layout used to build its binding.
        sIncludes.setIncludes(0, new String[]{row, row, row, row, row}, new int[]{2, 3, 4, 5, 6},
                new int[]{rowId, rowId, rowId, rowId, rowId});
    }

    private long mDirtyFlags = -1L;

    public NgMenuCategoryEditItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NgMenuCategoryEditItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (CategoryRowBinding) bindings[2],
                (CategoryRowBinding) bindings[3], (CategoryRowBinding) bindings[4], (CategoryRowBinding) bindings[5],
                (CategoryRowBinding) bindings[6]);
        ((View) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        // Containment routes each row's rebind requests through this binding, so a change in a row
        // is handled by this binding's pass.
        setContainedBinding(this.firstItem);
        setContainedBinding(this.secondItem);
        setContainedBinding(this.thirdItem);
        setContainedBinding(this.fourthItem);
        setContainedBinding(this.fifthItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        fourthItem.invalidateAll();
        fifthItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flag is checked under the lock; the rows are asked after it is released, and
            // the first row that reports pending work ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return firstItem.hasPendingBindings() || secondItem.hasPendingBindings()
                || thirdItem.hasPendingBindings() || fourthItem.hasPendingBindings()
                || fifthItem.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        executeBindingsOn(firstItem);
        executeBindingsOn(secondItem);
        executeBindingsOn(thirdItem);
        executeBindingsOn(fourthItem);
        executeBindingsOn(fifthItem);
    }
}
