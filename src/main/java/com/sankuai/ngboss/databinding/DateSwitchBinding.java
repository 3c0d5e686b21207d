/*
 * Binds a layout whose root is a LinearLayout holding two TextViews, the today and yesterday
 * buttons, and hands both buttons to the parent binding. It observes no fields and evaluates no
 * expressions. Its dirty flag therefore only marks and clears one pending rebind: the constructor
 * raises it through invalidateAll, and executeBindings clears it.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public class DateSwitchBinding extends WheelDayHeaderDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each button's view id to its slot in the bindings array. Slot 0 is always the root.
     */
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mRoot;
    /**
     * Starts with every bit set (-1), so the binding counts as pending from construction.
     * invalidateAll narrows the flag to 1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public DateSwitchBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into an array of 3 slots: the root plus the two
        // buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DateSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed. For example,
        // sViewsWithIds.get(btn_today) yields 1, so bindings[1] becomes the first TextView
        // argument.
        super(bindingComponent, root, 0
                , (TextView) bindings[sViewsWithIds.get(AppResources.ViewIds.btn_today)]
                , (TextView) bindings[sViewsWithIds.get(AppResources.ViewIds.btn_yesterday)]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.btn_today, 1);
        sViewsWithIds.put(AppResources.ViewIds.btn_yesterday, 2);
    }

    @Override
    public void invalidateAll() {
        // Writes and reads of the flag share the instance lock, so a concurrent invalidateAll and
        // executeBindings cannot interleave.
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
