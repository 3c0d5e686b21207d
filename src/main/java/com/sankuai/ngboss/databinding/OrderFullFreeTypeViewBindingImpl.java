/*
 * Renders a full-free rule into the type layout and its included rule cell. setRule stores the
 * rule and sets a dirty bit. executeBindings later takes and clears the bits under the lock, reads
 * the repeatable flag and two display strings, and shows either the plain rule line or the
 * included rule cell. On a full invalidation it also applies fixed titles, hints and bold text.
 * Invalidation, pending state and lifecycle owner are passed on to the included cell binding, so
 * both rebind in the same pass.
 */
package com.sankuai.ngboss.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullFreeRuleTO;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

public class OrderFullFreeTypeViewBindingImpl extends OrderFullFreeTypeViewBinding {
    /**
     * Tells mapBindings that the root view, include group 0, holds the rule cell layout, whose
     * binding goes into slot 3 of the bindings array.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Bit set of pending work, guarded by synchronizing on this binding; zero means nothing is
     * left to rebind.
     */
    private long dirtyFlags;

    public OrderFullFreeTypeViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root layout, 1 the type line, 2 the rule line and 3 the included
        // rule cell binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OrderFullFreeTypeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, id 0, which is the included rule cell that onFieldChange
        // handles.
        super(bindingComponent, root, 1, (OrderFullFreeRuleCellBinding) bindings[3], (NGSingleLineView) bindings[2], (NGSingleLineView) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings read to locate these views.
        this.rootLayout.setTag(null);
        // Registers the rule cell as a child binding of this one.
        setContainedBinding(this.ruleCell);
        this.ruleLine.setTag(null);
        this.typeLine.setTag(null);
        setRootTag(root);
        // The first pass is scheduled here. invalidateAll replaces the initial -1 with bit 4, and
        // mask 6 covers bit 4, so that pass applies the static attributes and also the rule-driven
        // values with a null rule.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough for a full pass, because executeBindings tests rule work with
            // mask 6, which includes it.
            this.dirtyFlags = 4L;
        }
        // The included cell is invalidated too, so the executeBindingsOn call at the end of
        // executeBindings rebuilds it in the same pass.
        this.ruleCell.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included cell also counts as pending for this binding.
        if (this.ruleCell.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setRule(OrderFullFreeRuleTO Rule) {
        this.mRule = Rule;
        synchronized (this) {
            // Bit 2 marks the rule as changed; the views are updated on the next executeBindings,
            // not here.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.rule);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included cell gets the same lifecycle owner, so both bindings share one lifecycle.
        this.ruleCell.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRuleCellChanged((OrderFullFreeRuleCellBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onRuleCellChanged(OrderFullFreeRuleCellBinding ruleCell, int fieldId) {
        // Only a change reported under BR._all marks the cell dirty with bit 1. Any other field id
        // returns false and reports no change.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    // Flag bits: 1 = included rule cell, 2 = rule, 4 = static attributes.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int ruleLineVISIBLE;
        int ruleCellVISIBLE;
        String ruleRulesSizeStr = null;
        String ruleRuleTypeStr = null;
        // The flags are taken and cleared in one locked step. A setRule that arrives during
        // binding then sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OrderFullFreeRuleTO rule = this.mRule;
        boolean rRepeatable = false;
        // Mask 6 picks the rule bit 2 and the full-invalidation bit 4; bit 1 alone skips the rule
        // work. Example: flags 1 give 0 and leave these views untouched, while flags 2 or 4 give a
        // non-zero value.
        long ruleDirty = 6 & dirtyFlags;
        if (ruleDirty != 0) {
            // With a null rule, repeatable stays false and both strings stay null. The rule line
            // is then shown with null text and the rule cell is hidden.
            if (rule != null) {
                rRepeatable = rule.getRepeatable();
                ruleRulesSizeStr = rule.getRulesSizeStr();
                ruleRuleTypeStr = rule.getRuleTypeStr();
            }
            if (ruleDirty != 0) {
                if (rRepeatable) {
                    dirtyFlags |= 16 | 64;
                } else {
                    dirtyFlags |= 8 | 32;
                }
            }
            // Exactly one of rule line and rule cell is shown.
            ruleLineVISIBLE = rRepeatable ? View.GONE : View.VISIBLE;
            ruleCellVISIBLE = rRepeatable ? View.VISIBLE : View.GONE;
        } else {
            // These are placeholders only; the block that applies visibility also requires
            // ruleDirty, so these values are never written.
            ruleLineVISIBLE = View.VISIBLE;
            ruleCellVISIBLE = View.VISIBLE;
        }
        if (ruleDirty != 0) {
            this.ruleCell.getRoot().setVisibility(ruleCellVISIBLE);
            this.ruleLine.setVisibility(ruleLineVISIBLE);
            // Null is passed through when the rule is null or carries no string.
            NGSingleLineView.setText(this.ruleLine, ruleRulesSizeStr);
            NGSingleLineView.setText(this.typeLine, ruleRuleTypeStr);
        }
        // Bit 4 is set only by invalidateAll, so titles, hints and bold text are written once per
        // full invalidation and not on every rule change.
        if ((dirtyFlags & 4) != 0) {
            NGSingleLineView.setTextBold(this.ruleLine, true);
            NGSingleLineView.setHint(this.ruleLine, "去设置");
            NGSingleLineView.setTitle(this.ruleLine, "满赠规则");
            NGSingleLineView.setTextBold(this.typeLine, true);
            NGSingleLineView.setHint(this.typeLine, "请选择");
            NGSingleLineView.setTitle(this.typeLine, "满赠方式");
        }
        // Runs the included cell's pending bindings after this layout's own, on every pass
        // whatever bits were set.
        executeBindingsOn(this.ruleCell);
    }

    static {
        IncludedLayouts includes = new IncludedLayouts(4);
        sIncludes = includes;
        // Include group 0 is the root; the name, slot 3 and layout id describe the single include
        // under it.
        includes.setIncludes(0, new String[]{"ng_order_full_free_rule_cell"}, new int[]{3}, new int[]{AppResources.LayoutIds.ng_order_full_free_rule_cell});
        // No view is located by id here; every bound view comes from the binding tags or the
        // include.
        sViewsWithIds = null;
    }
}
