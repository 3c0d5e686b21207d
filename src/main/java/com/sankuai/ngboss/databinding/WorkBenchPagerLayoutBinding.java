/*
 * Builds a WorkBenchPagerBinding from an inflated LinearLayout. mapBindings fills three slots: the
 * root at 0, the view pager at 1 and the tab layout at 2, located through the static id map.
 * Nothing is observed or bound, so the constructor's invalidateAll only schedules a pass that
 * clears the dirty flag. Connecting the pager to the tabs is left to whoever holds the binding.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.main.workbench.view.WorkBenchViewPager;
import com.sankuai.ngboss.ui.tablayout.NGTabLayout;

public class WorkBenchPagerLayoutBinding extends WorkBenchPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    public WorkBenchPagerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root LinearLayout, the pager and the tabs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WorkBenchPagerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Pager first, then tabs, matching the parent's parameter order. An id absent from the map
        // would return slot 0 and hand the root to the cast.
        super(bindingComponent, root, 0
                , (WorkBenchViewPager) bindings[sViewsWithIds.get(AppResources.ViewIds.ng_boss_single_view_pager)]
                , (NGTabLayout) bindings[sViewsWithIds.get(AppResources.ViewIds.work_bench_tab)]
        );
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.ng_boss_single_view_pager, 1);
        sViewsWithIds.put(AppResources.ViewIds.work_bench_tab, 2);
    }

    @Override
    public void invalidateAll() {
        // The flag goes from its initial -1 to 1 here. requestRebind then schedules
        // executeBindings, which sets it to 0.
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
