/*
 * Binds a layout whose root is a LinearLayout containing one RecyclerView, and passes that view to
 * RecyclerBinding2. mapBindings fills two slots: the root at 0 and the RecyclerView at 1, found
 * through the static id map. Nothing is observed or bound, so the rebind cycle only raises and
 * clears the dirty flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;

public class RecyclerFragmentBinding extends RecyclerBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    public RecyclerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root LinearLayout and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // sViewsWithIds.get(recyclerView) returns 1, so bindings[1] is cast to RecyclerView. An
        // unmapped id would yield 0 and hand the root to the cast.
        super(bindingComponent, root, 0, (RecyclerView) bindings[sViewsWithIds.get(AppResources.ViewIds.recyclerView)]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.recyclerView, 1);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
        return false;
    }

    /**
     * Nothing is bound, so the pass only resets the flag. Adapters and layout managers must be set
     * on recyclerView by the caller.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


}
