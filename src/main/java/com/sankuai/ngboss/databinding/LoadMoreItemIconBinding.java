/*
 * Binds an already inflated LinearLayout load-more row to its one ImageView, with no data
 * variables. mapBindings fills a two-slot array: slot 0 is the root and slot 1 is the icon found
 * by id. The icon goes to the parent's loadMoreIcon field. A dirty bit guarded by this object's
 * monitor is set by invalidateAll in the constructor and cleared when executeBindings runs.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;

@SuppressWarnings("unchecked")
public class LoadMoreItemIconBinding extends LoadMoreItemBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mRootLayout;

    private long mDirtyFlags = -1L;

    static {
        // Slot 1 is the only non-root slot, which is why mapBindings is asked for two slots.
        sViewsWithIds.put(AppResources.ViewIds.ng_iv_load_more, 1);
    }

    public LoadMoreItemIconBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private LoadMoreItemIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind; until it runs, hasPendingBindings returns true.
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

    /**
     * No views take bound values, so a rebind only clears the dirty bit.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
