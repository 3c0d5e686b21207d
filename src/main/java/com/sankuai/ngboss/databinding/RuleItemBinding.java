/*
 * Shows the rule display string of a FullReduceRuleItemVO in the row's text view. setRuleItem
 * stores the item, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits and rewrites the text when either bit is present.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.sankuai.ngboss.BR;

public class RuleItemBinding extends RuleItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No views are looked up by id; both slots of the two-entry bindings array are filled from
        // layout tags.
        sViewsWithIds = null;
    }

    // views
    private final android.widget.LinearLayout mRootLayout;
    private final android.widget.TextView mTextView;

    // 0x1: ruleItem changed, 0x2: full rebind
    private long mDirtyFlags = -1;

    public RuleItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RuleItemBinding(android.databinding.DataBindingComponent bindingComponent,
                            View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange returns false.
        super(bindingComponent, root, 0);

        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTextView = (android.widget.TextView) bindings[1];
        this.mTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit lets the constructor's call fill the text even before any item
            // is set.
            mDirtyFlags = 0x2L;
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
    public void setRuleItem(com.sankuai.ngboss.mainfeature.promotion.view.orderfullreduce.FullReduceRuleItemVO RuleItem) {
        this.ruleItem = RuleItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ruleItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared under the lock, so a setter that runs during this pass triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sankuai.ngboss.mainfeature.promotion.view.orderfullreduce.FullReduceRuleItemVO ruleItem = this.ruleItem;
        java.lang.String ruleItemGetRuleShowStr = null;

        // Mask 0x3 covers both an item change and a full rebind. A null item leaves the string
        // null, which clears the text.
        if ((dirtyFlags & 0x3L) != 0) {

            if (ruleItem != null) {
                // read ruleItem.ruleShowStr
                ruleItemGetRuleShowStr = ruleItem.getRuleShowStr();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mTextView, ruleItemGetRuleShowStr);
        }
    }
}
