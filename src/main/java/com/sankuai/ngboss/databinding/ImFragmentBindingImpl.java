/*
 * Turns an inflated ng_im_fragment tree into a concrete binding. The public constructor asks
 * mapBindings for a three-entry array; the private one casts entries 1 and 2 into the base class,
 * clears every entry's tag, tags the root and requests the first pass. Each pass zeroes
 * mDirtyFlags and touches no view. setVariable and onFieldChange always return false, so after
 * construction only invalidateAll makes the binding pending again.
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
import android.support.v7.widget.RecyclerView;

import com.sankuai.ngboss.R;

/**
 * Binds ng_im_fragment. Its views are slots 1 and 2 in the order of ImFragmentBinding's constructor. It binds no variables, so a pass only
 * clears the dirty flag.
 */
public class ImFragmentBindingImpl extends ImFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ImFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three entries, read by the private constructor as 0 the root, 1 the list and 2 the empty
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on the layout's slot order; a view of another type in slot 1 throws
        // ClassCastException here, before any tag is changed.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (View) bindings[2]);
        // Clears the tag of each mapped view, the root included, only after the slots have been
        // read.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // Called last, so the pass it requests runs on fully assigned fields.
        invalidateAll();
    }

    @NonNull
    public static ImFragmentBindingImpl inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same layout and component as the base class's inflate, but typed to this class.
        return inflateInternal(inflater, R.layout.ng_im_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImFragmentBindingImpl bind(@NonNull View view) {
        return (ImFragmentBindingImpl) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_im_fragment);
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
        // Refuses every id, the handler's included; the handler is set only through the base
        // class's setHandler.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing bound, a pass consists of this reset alone.
            mDirtyFlags = 0;
        }
    }
}
