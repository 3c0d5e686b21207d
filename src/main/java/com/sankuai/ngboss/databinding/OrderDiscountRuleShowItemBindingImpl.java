/*
 * Shows a discount rule's rate, with its unit, in a browse-only line view. Bit 0x1 marks a new
 * rule and bit 0x2 a full refresh. Either bit reloads the content text, while the fixed title is
 * written only on a full refresh. Nothing flows back from the view to the rule.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.sankuai.ngboss.BR;

public class OrderDiscountRuleShowItemBindingImpl extends OrderDiscountRuleShowItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView contentView;

    public OrderDiscountRuleShowItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots, root at 0 and content view at 1, both found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OrderDiscountRuleShowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentView = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[1];
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set. It falls inside both the 0x3 and 0x2 masks, so
                // the first pass writes the title and the content.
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
    public void setDiscountRule(com.sankuai.ngboss.mainfeature.promotion.model.OrderDiscountRuleTO DiscountRule) {
        this.mDiscountRule = DiscountRule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.discountRule);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String discountRuleDiscountRateStrWithUnit = null;
        com.sankuai.ngboss.mainfeature.promotion.model.OrderDiscountRuleTO discountRule = mDiscountRule;

        // For example, setDiscountRule(null) sets 0x1, so the content is cleared to null while the
        // title stays as last written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (discountRule != null) {
                    // read discountRule.discountRateStrWithUnit
                    discountRuleDiscountRateStrWithUnit = discountRule.getDiscountRateStrWithUnit();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.contentView, discountRuleDiscountRateStrWithUnit);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The title is constant, so a rule change alone skips this write.
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.contentView, "整单折扣率");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
