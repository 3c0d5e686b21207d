/*
 * Binds an already inflated RelativeLayout row to the icon and text fields of SubItemBinding2.
 * mapBindings fills a three-slot array by id, slot 0 being the root. The constructor passes slot 2
 * as the icon and slot 1 as the text. Any variable passed to setVariable is reported as handled
 * but is not stored, and executeBindings only clears the dirty bit held under this object's
 * monitor.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

@SuppressWarnings("unchecked")
public class SubItemIconBinding extends SubItemBinding2 {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout mRootLayout;

    private long mDirtyFlags = -1L;

    static {
        // The text gets slot 1 and the icon slot 2, the reverse of the parent's parameter order.
        sViewsWithIds.put(AppResources.ViewIds.ng_sub_item_text, 1);
        sViewsWithIds.put(AppResources.ViewIds.ng_sub_item_icon, 2);
    }

    public SubItemIconBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private SubItemIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the icon first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (TextView) bindings[1]);
        this.mRootLayout = (RelativeLayout) bindings[0];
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
