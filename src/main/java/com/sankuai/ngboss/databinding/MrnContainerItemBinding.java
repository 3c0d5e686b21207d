/*
 * Concrete binding for a card hosting a React Native view: the public constructor maps the root to
 * slot 0 and the frame to slot 1 through the id table, then clears the root's tag, tags it as this
 * binding's root and schedules one pass. The frame is the only exposed view, and the dirty flag
 * only tracks whether a pass is pending.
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
import android.widget.FrameLayout;

import com.sankuai.ngboss.R;

/**
 * Binds mrn_container_item, a home card that hosts one React Native bundle: the frame (by its id)
 * that the bundle's view is added to. It binds no variables, so a pass only clears the dirty flag.
 */
public class MrnContainerItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the frame's id to slot 1, so mapBindings finds it by id and it needs no binding
        // tag.
        sViewsWithIds.put(R.id.ng_home_mrn_container_item, 1);
    }

    @NonNull
    public final FrameLayout ngHomeMrnContainerItem;

    private long mDirtyFlags = -1L;

    public MrnContainerItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2: slot 0 is the root and slot 1 the frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MrnContainerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Only the root's tag is cleared afterwards, since the frame was found by id and carries
        // no mapping tag.
        this.ngHomeMrnContainerItem = (FrameLayout) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets 0x1, so hasPendingBindings is true right after construction until executeBindings
        // clears it.
        invalidateAll();
    }

    @NonNull
    public static MrnContainerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Goes through the data-binding runtime with the default component instead of calling the
        // public constructor directly.
        return inflateInternal(inflater, R.layout.mrn_container_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
