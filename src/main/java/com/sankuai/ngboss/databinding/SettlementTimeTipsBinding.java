/*
 * Binds the business-tip layout, which includes the settlement-time tips layout as a nested
 * binding. It has no variables of its own. Its work is keeping the child binding in step:
 * invalidating it, reporting its pending work, passing on the lifecycle owner, and running the
 * child's bindings from its own executeBindings.
 */
package com.sankuai.ngboss.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;

public class SettlementTimeTipsBinding extends BusinessTipFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root at index 0 includes one layout, placed in slot 1 of the binding array, so
        // mapBindings creates a SettlementTimeTipsItemBinding there.
        sIncludes.setIncludes(0, new String[]{"ng_settlement_time_tips_item"}, new int[]{1}, new int[]{AppResources.LayoutIds.ng_settlement_time_tips_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.ng_btn_confirm, 2);
    }

    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;

    public SettlementTimeTipsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SettlementTimeTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for watching the included binding.
        super(bindingComponent, root, 1,
                (android.widget.Button) bindings[(2)],    // ng_btn_confirm
                (com.sankuai.ngboss.databinding.SettlementTimeTipsItemBinding) bindings[(1)]
        );

        this.rootLayout = (android.widget.RelativeLayout) bindings[(0)];
        this.rootLayout.setTag(null);

        // Registers the child as a contained binding, so it is observed as local field 0 and its
        // changes reach onFieldChange.
        setContainedBinding(settlementTips);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind here also refreshes the included layout.
        this.settlementTips.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because this binding's executeBindings
        // is what runs it.
        if (settlementTips.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.settlementTips.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object childBinding, int childBindingId) {
        switch (localFieldId) {
            case 0:
                return onSettlementChanged((com.sankuai.ngboss.databinding.SettlementTimeTipsItemBinding) childBinding, childBindingId);
        }
        return false;
    }

    private boolean onSettlementChanged(com.sankuai.ngboss.databinding.SettlementTimeTipsItemBinding SettlementChanged,
                                        int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change from the child sets bit 0x1; any other field id returns
            // false.
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // No views of its own are bound, so this only runs any pending bindings of the included
        // layout.
        executeBindingsOn(settlementTips);
    }
}
