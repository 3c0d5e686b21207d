/*
 * Shows a special dish count as a label. setSpecialDishCount stores the Integer, marks bit 0x1 and
 * requests a rebind, and executeBindings writes a fixed prefix followed by the count and a closing
 * parenthesis into the label. Bit 0x2 is the full-refresh bit set by invalidateAll, so the label
 * is written on the first bind even before any count is set.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;

public class SpecialDishCountBinding extends SpecialDishCountBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id table, mapBindings fills only the two tagged slots, the root layout and the
        // label.
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    private final TextView countLabel;

    private long mDirtyFlags = -1L;

    public SpecialDishCountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SpecialDishCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countLabel = (TextView) bindings[1];
        this.countLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSpecialDishCount(Integer SpecialDishCount) {
        this.specialDishCount = SpecialDishCount;
        synchronized(this) {
            // Every call marks the label dirty, including one with a null count or the value
            // already held, because no equality check is made.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.specialDishCount);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer specialDishCount = this.specialDishCount;
        String countLabelAndSpecialDishCount = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Java string concatenation turns a null count into the text null; for example, 12
            // yields the prefix followed by 12 and a closing parenthesis, while null yields the
            // prefix followed by null.
            countLabelAndSpecialDishCount = ("特价菜品("+specialDishCount)+")";
        }
        // Uses the same mask 0x3 as the computation, so the label is written only when its text
        // was just built.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.countLabel, countLabelAndSpecialDishCount);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
