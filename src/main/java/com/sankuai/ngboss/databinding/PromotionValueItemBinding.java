/*
 * Name/value row binding built on the two-text base. The constructor finds the two TextViews by
 * ID, passes them up, tags the root and requests one rebind. No variables are bound, so the single
 * dirty flag only records whether that rebind is still pending.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public class PromotionValueItemBinding extends PromotionTwoTextBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        // Slot 1 becomes firstText and slot 2 becomes secondText in the parent.
        VIEW_ID_MAP.put(AppResources.ViewIds.name, 1);
        VIEW_ID_MAP.put(AppResources.ViewIds.value, 2);
    }

    public PromotionValueItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root ConstraintLayout at 0 plus the two labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));
    }

    private PromotionValueItemBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, since no variables exist.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to views; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int operation) {
        return false;
    }
}
