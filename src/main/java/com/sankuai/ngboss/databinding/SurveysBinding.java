/*
 * Binds a layout with an icon, a title and a close icon inside a RelativeLayout root, with no
 * bound variables. mapBindings fills four slots, and slots 3, 1 and 2 go to SurveysBindingBase as
 * close icon, icon and title. Slot 0 is kept as the root, and the binding is then marked dirty.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.sankuai.ngboss.AppResources;

public class SurveysBinding extends SurveysBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Icon id goes to slot 1, title id to slot 2 and close id to slot 3; changing these numbers
     * means changing the casts in the private constructor too.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(AppResources.ViewIds.ng_icon, 1);
        viewsWithIds.put(AppResources.ViewIds.ng_title, 2);
        viewsWithIds.put(AppResources.ViewIds.ng_close, 3);
    }
    private long dirtyFlags = -1L;
    // views
    private final RelativeLayout rootLayout;

    public SurveysBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private SurveysBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the dirty bit is set and a rebind queued only after every view field has
        // been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
