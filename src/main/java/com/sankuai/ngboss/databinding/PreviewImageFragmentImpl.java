/*
 * Fills PreviewImageFragmentBinding from an inflated view. The root RelativeLayout sits in slot 0,
 * and the pager and delete button are looked up by id into slots 1 and 2. With no variables or
 * observed fields, a rebind only clears the dirty flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.sankuai.ngboss.R;

public class PreviewImageFragmentImpl extends PreviewImageFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * image_viewpager goes to slot 1 and image_delete to slot 2. The array size of 3 in the public
     * constructor covers these two plus the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.image_viewpager, 1);
        viewsWithIds.put(R.id.image_delete, 2);
    }

    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1;

    public PreviewImageFragmentImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private PreviewImageFragmentImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, and onFieldChange returns false for any
        // index.
        super(bindingComponent, root, 0
                , (Button) bindings[2], (ViewPager) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until the next executeBindings clears it.
            mDirtyFlags = 1;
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
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        switch (index) {
            default:
                return false;
        }
    }
}
