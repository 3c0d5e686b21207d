/*
 * Sorts the scan-result views into the base fields and runs the binding cycle with nothing to
 * bind. There are no variables or expressions, so executeBindings only clears the flag that
 * invalidateAll set.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public class ScanResultFragmentBindingImpl extends ScanResultFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions sit in slots 1 to 4 of the bindings array;
     * slot 0 is the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(AppResources.ViewIds.title, 1);
        sViewsWithIds.put(AppResources.ViewIds.content, 2);
        sViewsWithIds.put(AppResources.ViewIds.url_content, 3);
        sViewsWithIds.put(AppResources.ViewIds.ng_browser_button, 4);
    }

    public ScanResultFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are five slots: the root plus four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScanResultFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // Only the root layout carries a binding tag; the id-only views have none to clear.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // initialize invalidateAll
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for a whole refresh, and it also replaces the field's
                // all-ones start value.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // With no variables, a pass only resets the flags, so hasPendingBindings becomes false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change is ever reported.
        return false;
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
