/*
 * Binds an already inflated LinearLayout divider row that has no child views to track and no data
 * variables. The constructor maps only the root into a one-slot array, clears its tag and links it
 * to this binding. It then schedules a rebind that just clears the single dirty bit held under
 * this object's monitor.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

@SuppressWarnings("unchecked")
public class LoginDivideItemLayoutBinding extends LoginDivideItemBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No child view is looked up by id, so the table is null.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public LoginDivideItemLayoutBinding(DataBindingComponent component, View view) {
        // One slot is enough because only the root, at index 0, is mapped.
        this(component, view, mapBindings(component, view, 1, sIncludes, sViewsWithIds));
    }

    private LoginDivideItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes no views to the parent, since the divider type has no view fields.
        super(bindingComponent, root, 0);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
