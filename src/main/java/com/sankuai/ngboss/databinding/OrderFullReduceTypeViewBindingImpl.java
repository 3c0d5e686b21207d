/*
 * Renders a full-reduce rule into the type layout and its included rule item. setRule records the
 * rule and a dirty bit. executeBindings takes and clears the bits, reads the repeatable flag and
 * the type string, and shows either the included rule item or the limit text together with the
 * item list. It then fills the type line. A full invalidation also sets the type line's fixed
 * title, hint and bold text. The included item is invalidated, observed and bound along with this
 * binding.
 */
package com.sankuai.ngboss.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullReduceRuleTO;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

public class OrderFullReduceTypeViewBindingImpl extends OrderFullReduceTypeViewBinding {
    /**
     * Maps the single include under the root to slot 4 of the bindings array.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public OrderFullReduceTypeViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 the type line, 2 the item list, 3 the limit text and 4 the
        // included rule item binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OrderFullReduceTypeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the included rule item, which onFieldChange handles.
        super(bindingComponent, root, 1, (TextView) bindings[3], (FullReduceRuleItemBinding) bindings[4], (RecyclerView) bindings[2], (NGSingleLineView) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.limitText.setTag(null);
        setContainedBinding(this.ruleCell);
        this.itemList.setTag(null);
        this.typeLine.setTag(null);
        setRootTag(root);
        // The first pass runs with only bit 4, which also satisfies the rule mask 6. Visibility
        // and type text are therefore set before any setRule, using a null rule.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Invalidating the included item here lets executeBindingsOn at the end of executeBindings
        // rebuild it in the same pass.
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
        // A pending pass in the included item also keeps this binding pending.
        if (this.ruleCell.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setRule(OrderFullReduceRuleTO Rule) {
        this.mRule = Rule;
        synchronized (this) {
            // Bit 2 defers the view updates to the next executeBindings.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.rule);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included item on the same lifecycle owner as this binding.
        this.ruleCell.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRuleCellChanged((FullReduceRuleItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onRuleCellChanged(FullReduceRuleItemBinding ruleCell, int fieldId) {
        // Only whole-object changes of the included item set bit 1; other field ids report no
        // change.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    // Flag bits: 1 = included rule item, 2 = rule, 4 = static attributes.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int limitTextVISIBLE;
        int ruleCellVISIBLE;
        String ruleRuleTypeStr = null;
        // Flags are copied and cleared in one locked step, so a concurrent setRule lands in the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OrderFullReduceRuleTO rule = this.mRule;
        boolean rRepeatable = false;
        // Mask 6 is rule bit 2 plus full-invalidation bit 4. A change that sets only bit 1 leaves
        // these views alone.
        long ruleDirty = 6 & dirtyFlags;
        if (ruleDirty != 0) {
            // A null rule keeps repeatable false and the type string null.
            if (rule != null) {
                rRepeatable = rule.getRepeatable();
                ruleRuleTypeStr = rule.getRuleTypeStr();
            }
            if (ruleDirty != 0) {
                if (rRepeatable) {
                    dirtyFlags |= 16 | 64;
                } else {
                    dirtyFlags |= 8 | 32;
                }
            }
            limitTextVISIBLE = rRepeatable ? View.VISIBLE : View.GONE;
            ruleCellVISIBLE = rRepeatable ? View.GONE : View.VISIBLE;
        } else {
            // These are defaults only; the views are written under the same ruleDirty test, so
            // these values are never applied.
            limitTextVISIBLE = View.VISIBLE;
            ruleCellVISIBLE = View.VISIBLE;
        }
        if (ruleDirty != 0) {
            // The two computed values are applied crosswise: the limit text and item list take
            // ruleCellVISIBLE, and the rule item takes limitTextVISIBLE. Example: repeatable true
            // gives limit text GONE, item list GONE and rule item VISIBLE. False, or a null rule,
            // gives limit text and list VISIBLE and the rule item GONE.
            this.limitText.setVisibility(ruleCellVISIBLE);
            this.ruleCell.getRoot().setVisibility(limitTextVISIBLE);
            this.itemList.setVisibility(ruleCellVISIBLE);
            NGSingleLineView.setText(this.typeLine, ruleRuleTypeStr);
        }
        // Bit 4 is set only by invalidateAll, so the fixed title, hint and bold text are rewritten
        // only on a full invalidation.
        if ((dirtyFlags & 4) != 0) {
            NGSingleLineView.setTextBold(this.typeLine, true);
            NGSingleLineView.setHint(this.typeLine, "请选择");
            NGSingleLineView.setTitle(this.typeLine, "满减方式");
        }
        // The included item is bound on every pass, after this layout's own views.
        executeBindingsOn(this.ruleCell);
    }

    static {
        IncludedLayouts includes = new IncludedLayouts(5);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"ng_full_reduce_rule_item"}, new int[]{4}, new int[]{AppResources.LayoutIds.ng_full_reduce_rule_item});
        sViewsWithIds = null;
    }
}
