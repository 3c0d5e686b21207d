/*
 * Builds a WorkBenchCardBinding from an inflated LinearLayout. It holds a name TextView in slot 1
 * and a RecyclerView in slot 2, both located through the static id map. The constructor passes
 * them to the parent, clears the root's tag, stores this binding on the root and raises the dirty
 * flag. executeBindings only clears that flag, since no field is observed.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public class WorkBenchCardNameBinding extends WorkBenchCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    public WorkBenchCardNameBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the name text and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WorkBenchCardNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The name view becomes the parent's titleView. sViewsWithIds.get(name) yields 1 and
        // sViewsWithIds.get(recycleView) yields 2.
        super(bindingComponent, root, 0, (TextView) bindings[sViewsWithIds.get(AppResources.ViewIds.name)]
                , (RecyclerView) bindings[sViewsWithIds.get(AppResources.ViewIds.recycleView)]
        );
        // Slot 0 is the root, kept separately because the parent has no field for it.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.name, 1);
        sViewsWithIds.put(AppResources.ViewIds.recycleView, 2);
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
        // Nonzero means a rebind is owed. After construction the flag is 1 until executeBindings
        // runs.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
