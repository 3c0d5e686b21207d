/*
 * Concrete notification binding. mapBindings fills two slots: the root LinearLayout in slot 0 and
 * the view with id ng_notification_mrn in slot 1, which the parent stores as frameLayout. The
 * layout binds no variables, so rebinding only clears a flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;

public class NotificationFragmentBindingImpl extends NotificationFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The only mapped id; it goes into slot 1, which the constructor casts to FrameLayout.
        sViewsWithIds.put(AppResources.ViewIds.ng_notification_mrn, 1);
    }

    private long mDirtyFlags = -1;
    private final LinearLayout mRootLayout;

    public NotificationFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root plus the one mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NotificationFragmentBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (NotificationFragmentBindingImpl.this) {
            // Sets the single dirty bit and schedules a pass; until that pass runs,
            // hasPendingBindings returns true.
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
            // Nothing to bind, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
