/*
 * Fills the show-rule item with four single-line rows: fixed titles and, for three rows, text
 * taken from the bound rule. setRule stores the rule, sets bit 0x1 and schedules a rebind, while
 * invalidateAll sets 0x2, which the constructor triggers once. executeBindings snapshots and
 * clears the flags and reads the rule's strings when either bit is set. It writes the titles only
 * on a full rebind and writes the contents whenever either bit is set.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView;
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuySingleFreeRuleTO;

public class GoodsBuySingleFreeShowRuleItemBindingImpl extends GoodsBuySingleFreeShowRuleItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by ID; mapBindings locates all five slots through the tags the layout
     * gives them, and the constructor then clears those tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    /**
     * This row gets a title on each full rebind but never any content.
     */
    private final BrowseSingleLineView activityRuleView;
    private final BrowseSingleLineView discountTypeView;
    private final BrowseSingleLineView buyCountView;
    private final BrowseSingleLineView freeItemView;

    public GoodsBuySingleFreeShowRuleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GoodsBuySingleFreeShowRuleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.activityRuleView = (BrowseSingleLineView) bindings[1];
        this.activityRuleView.setTag(null);
        this.discountTypeView = (BrowseSingleLineView) bindings[2];
        this.discountTypeView.setTag(null);
        this.buyCountView = (BrowseSingleLineView) bindings[3];
        this.buyCountView.setTag(null);
        this.freeItemView = (BrowseSingleLineView) bindings[4];
        this.freeItemView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any earlier rule bit, but 0x2 also passes the
                // 0x3 tests, so the rule is still read and shown.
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
    public void setRule(GoodsBuySingleFreeRuleTO Rule) {
        this.mRule = Rule;
        synchronized(this) {
            // Set under the lock so the bit is not lost if executeBindings clears the flags at the
            // same time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rule);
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
            // Snapshot and reset happen together: a setRule that runs after this point marks a new
            // bit that the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // thresholdCountStr
        java.lang.String thresholdCountStr = null;
        // ruleTypeStr
        java.lang.String ruleTypeStr = null;
        // mixRuleTypeStr
        java.lang.String mixRuleTypeStr = null;
        // rule
        com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuySingleFreeRuleTO rule = mRule;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null rule the three strings stay null, and the three content rows receive
                // null.
                if (rule != null) {
                    // read rule.getThresholdCountStr()
                    thresholdCountStr = rule.getThresholdCountStr();
                    // read rule.getRuleTypeStr()
                    ruleTypeStr = rule.getRuleTypeStr();
                    // read rule.getMixRuleTypeStr()
                    mixRuleTypeStr = rule.getMixRuleTypeStr();
                }
        }

        // Titles do not depend on the rule, so a setRule call alone (0x1) leaves them untouched;
        // only 0x2 rewrites them.
        if ((dirtyFlags & 0x2L) != 0) {
                com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.activityRuleView, "活动规则");
                com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.discountTypeView, "优惠方式");
                com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.buyCountView, "每购买菜品份数");
                com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.freeItemView, "免其中一份");
        }
        // Example: after setRule on an already bound item, dirtyFlags is 0x1. Since 0x1 & 0x3 is
        // nonzero the three contents are updated, while the titles are skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.discountTypeView, ruleTypeStr);
                com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.buyCountView, thresholdCountStr);
                com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.freeItemView, mixRuleTypeStr);
        }
    }
    // dirty flag
    // 0x1L: rule changed, 0x2L: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
