/*
 * Binds a promotion rule item to a single TextView. setRule stores the item, marks bit 0x1 and
 * requests a rebind. executeBindings takes a snapshot of the flags, clears them, and writes
 * getRuleText into ruleTextView when bit 0x1 or the full-rebind bit 0x2 is set.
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
import com.sankuai.ngboss.mainfeature.promotion.view.rule.adapter.AddRuleItem;

public class PromotionRuleBinding extends PromotionRuleBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The root LinearLayout comes from slot 0 and stays here; the base constructor receives only
     * the TextView from slot 1.
     */
    private final LinearLayout rootLayout;
    private long mDirtyFlags;
    public PromotionRuleBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private PromotionRuleBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        super(dataBindingComponent, view, 0, (TextView) objects[1]);
            // -1 stays until invalidateAll replaces it with 0x2, which the 0x3 mask in
            // executeBindings matches.
            this.mDirtyFlags = -1l;
        this.rootLayout = (LinearLayout) objects[0];
            this.rootLayout.setTag(null);
            this.ruleTextView.setTag(null);
            setRootTag(view);
        invalidateAll();
    }

    @Override
            public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
            public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit remains set.
            return mDirtyFlags != 0;

        }
    }

    @Override
    public void setRule(AddRuleItem rule) {
        this.rule = rule;
        synchronized (this) {
            mDirtyFlags |= 0x1l;

        }
        notifyPropertyChanged(BR.rule);
        super.requestRebind();
    }

    @Override
        protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
                    mDirtyFlags = 0;
        }
        AddRuleItem promotionRule = rule;
            String ruleString = null;

        if (((dirtyFlags & 0x3L) != 0)) {
            // A null rule leaves ruleString null, which clears the text view.
            if ((promotionRule) != null) {
                ruleString = promotionRule.getRuleText();
            }
        }
            if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.ruleTextView, ruleString);
            }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
