/*
 * Extends ViewDataBinding directly, with no abstract base, and finds its one text view by id
 * instead of through the slot array. The public constructor maps only the root into a one-slot
 * array. The private constructor looks up commentText, clears the root's tag and marks the binding
 * dirty, and the next pass just resets the flag. inflate and bind create or attach instances
 * through the default binding component.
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
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binds ng_comment_cell. It binds no variables, so a pass only
 * clears the dirty flag.
 */
public class CommentCellBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public final TextView commentText;

    public CommentCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CommentCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Runs after super(...), so the base class already holds the root. The lookup searches the
        // root and its descendants.
        commentText = root.findViewById(R.id.ng_comment);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, so the flag becomes 0x1 and a rebind is scheduled only after every field is
        // set.
        invalidateAll();
    }

    @NonNull
    public static CommentCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_comment_cell, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentCellBinding bind(@NonNull View view) {
        return (CommentCellBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_comment_cell);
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
