/*
 * Concrete binding for the settlement tips item. mapBindings fills five slots: the root, three
 * text views and, at slot 4, the included time axis as its own binding. The constructor passes
 * these to SettlementTipBinding, clears the tags of the four views, links the included binding to
 * this one and schedules a first pass. Like the axis binding, it keeps only a dirty flag, set by
 * invalidateAll and cleared by executeBindings, and it accepts no variable or field change.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binds ng_settlement_time_tips_item, the settlement-time tips included in the business tip
 * screen: the explanation, the tip's title and content (slots 1 to 3) and the time axis it
 * includes (slot 4). It binds no variables, so a pass only clears the dirty flag.
 */
public class SettlementTimeTipsItemBinding extends SettlementTipBinding {

    /**
     * Sized 5 to match the slot count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

    static {
        // The include sits inside slot 0, the root; it is built from
        // ng_settlement_time_axis_layout and its binding is stored at slot 4.
        sIncludes.setIncludes(0, new String[]{"ng_settlement_time_axis_layout"}, new int[]{4},
                new int[]{R.layout.ng_settlement_time_axis_layout});
    }
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public SettlementTimeTipsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SettlementTimeTipsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is cast to the axis base type, so whichever subclass of it the include produced
        // is accepted.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (SettlementTimeAxisBinding) bindings[4]);
        // Stops before 4 because slot 4 holds the included binding, not a View, and casting it
        // would throw ClassCastException.
        for (int i = 0; i < 4; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // Records this binding as the container of the included axis binding.
        setContainedBinding(this.ngLayoutSettlementTimeAxis);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; the included axis keeps its own flag.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view of this item needs updating, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
