/*
 * Wires the picker dialog's views into its base binding and runs a binding cycle with nothing to
 * write. The public constructor maps the tagged views into a six-slot array. The private
 * constructor hands slots 1 to 5 to the superclass, strips the tags and marks the binding dirty,
 * and executeBindings later clears that mark.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Binds ng_classify_picker_dialog: its views are slots 1 to 5 in the order of the base class's constructor. It binds no variables, so a pass only clears the dirty flag.
 */
public class ClassifyPickerBindingImpl extends ClassifyPickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1L, with every bit set, but the constructor's invalidateAll resets it to 0x1
     * before any pass. executeBindings then drops it to 0.
     */
    private long mDirtyFlags = -1L;

    public ClassifyPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 is the root and 1 to 5 are the views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ClassifyPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (ListView) bindings[3], (View) bindings[4], (LinearLayout) bindings[5]);
        // The tags were only needed to find the views, so the loop clears the tag of each of the
        // six slots, root included.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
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
