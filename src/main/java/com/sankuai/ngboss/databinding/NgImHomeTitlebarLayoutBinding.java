/*
 * Builds the binding for the ng_im_home_titlebar_layout layout and passes its six tagged child
 * views to ImTitleBarBinding in slot order. The same layout is included by the IM home and pop
 * layouts, which receive this binding through their include slots. The constructor maps seven
 * slots, clears every lookup tag, registers on the root and invalidates. Passes only reset
 * mDirtyFlags.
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
import android.widget.LinearLayout;
import android.widget.ImageView;

import com.sankuai.ngboss.R;

/**
 * Binds ng_im_home_titlebar_layout. Its views are slots 1 to 6 in the order of ImTitleBarBinding's constructor. It binds no variables, so a pass only
 * clears the dirty flag.
 */
public class NgImHomeTitlebarLayoutBinding extends ImTitleBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits set at first, so the binding reports pending work until a pass runs.
     */
    private long mDirtyFlags = -1L;

    public NgImHomeTitlebarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, then six child views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NgImHomeTitlebarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three slots are cast to ImageView and one each to LinearLayout, View and TextView; the
        // layout's view types must match these casts.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[3], (View) bindings[4], (TextView) bindings[5], (ImageView) bindings[6]);
        // No include is involved, so every slot is a View and all seven can be cleared.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // Lets DataBindingUtil return this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static NgImHomeTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_im_home_titlebar_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NgImHomeTitlebarLayoutBinding bind(@NonNull View view) {
        return (NgImHomeTitlebarLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_im_home_titlebar_layout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues the pass instead of running it immediately.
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
        // No observable fields exist, so changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
