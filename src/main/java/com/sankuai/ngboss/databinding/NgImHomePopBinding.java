/*
 * Builds the binding for the ng_im_home_pop layout. The layout holds two plain views, two
 * CheckBoxes and an included title bar. mapBindings fills six slots: the root at 0, the views at 1
 * to 4, and the title bar's binding at 5. The constructor hands these to ImPopupBinding, clears
 * the view tags, registers the title bar binding as a child and marks itself dirty.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.sankuai.ngboss.R;

/**
 * Binds ng_im_home_pop. Its views are slots 1 to 4 (the included title bar is slot 5) in the order of ImPopupBinding's constructor. It binds no variables, so a pass only
 * clears the dirty flag.
 */
public class NgImHomePopBinding extends ImPopupBinding {

    /**
     * Sized 6 to match the slot count used by mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

    static {
        // The include lives under the root, slot 0; its binding lands in slot 5 and is built from
        // ng_im_home_titlebar_layout.
        sIncludes.setIncludes(0, new String[]{"ng_im_home_titlebar_layout"}, new int[]{5},
                new int[]{R.layout.ng_im_home_titlebar_layout});
    }
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public NgImHomePopBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root, four child views and the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NgImHomePopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the layout's view types, alternating plain View and CheckBox across
        // slots 1 to 4; a mismatch throws a ClassCastException.
        super(bindingComponent, root, 0, (View) bindings[1], (CheckBox) bindings[2], (View) bindings[3], (CheckBox) bindings[4], (ImTitleBarBinding) bindings[5]);
        // Covers slots 0 to 4 only, because slot 5 holds a binding object that cannot be cast to
        // View.
        for (int i = 0; i < 5; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // Makes the title bar binding a child of this one, so it takes part in this binding's
        // passes.
        setContainedBinding((ImTitleBarBinding) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static NgImHomePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_im_home_pop, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NgImHomePopBinding bind(@NonNull View view) {
        return (NgImHomePopBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_im_home_pop);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Defers the pass to a later executePendingBindings call.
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
        // Returning false means no variable with that id exists in this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag; this binding writes no view properties.
            mDirtyFlags = 0;
        }
    }
}
