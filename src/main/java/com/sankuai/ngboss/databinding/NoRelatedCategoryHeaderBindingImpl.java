/*
 * Concrete header binding: mapBindings finds the two text views by id and fills a three-slot array
 * with the root plus the two views. The constructor passes the two views to the abstract parent.
 * The layout binds no variables, so the binding only keeps a single dirty bit that is set and then
 * cleared.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public class NoRelatedCategoryHeaderBindingImpl extends NoRelatedCategoryHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view with id title goes into slot 1 and the view with id displayName into slot 2.
        // The constructor below passes slot 2 as titleView and slot 1 as subtitleView.
        sViewsWithIds.put(AppResources.ViewIds.title, 1);
        sViewsWithIds.put(AppResources.ViewIds.displayName, 2);
    }

    /**
     * -1 sets every bit, so the binding counts as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mRootLayout;

    public NoRelatedCategoryHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root in slot 0 and the two mapped ids in slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NoRelatedCategoryHeaderBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules a bind, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (NoRelatedCategoryHeaderBindingImpl.this) {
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
        // No observed fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
