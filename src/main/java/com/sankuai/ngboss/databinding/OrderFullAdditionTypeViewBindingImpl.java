/*
 * Binds an OrderFullAdditionRuleTO onto a type line and a rules line, and switches between the
 * rules line and an included rule cell. The dirty mask uses 0x2 for the rule, 0x4 for the initial
 * pass, and 0x1 for an all-fields change in the included cell. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each pass through to the included binding. Every executeBindings ends by
 * running the cell's pending bindings, so the parent and the cell settle in one pass.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullAdditionRuleTO;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

public class OrderFullAdditionTypeViewBindingImpl extends OrderFullAdditionTypeViewBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots are mapped from the root, and view 0 includes the rule cell layout, whose binding
    // lands at index 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"ng_order_full_addition_rule_cell"},
        new int[] {3}, new int[] {com.sankuai.ngboss.AppResources.LayoutIds.ng_order_full_addition_rule_cell});
    sViewsWithIds = null;
  }
  private final LinearLayout rootLayout;
  /**
   * All bits stay set until the constructor's invalidateAll runs, so any check made before then
   * sees pending work.
   */
  private long mDirtyFlags = -1L;

  public OrderFullAdditionTypeViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private OrderFullAdditionTypeViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1 because the included cell is watched as local field 0, as handled
    // in bind(int, Object, int).
    super(bindingComponent, root, 1
        , (OrderFullAdditionRuleCellBinding) bindings[3]
        , (NGSingleLineView) bindings[2]
        , (NGSingleLineView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers the cell as a child, so its changes reach onFieldChange as local field 0.
    setContainedBinding(this.ruleCell);
    this.rulesView.setTag(null);
    this.typeView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // The cell is invalidated first so that the pass requested next, which ends in
    // executeBindingsOn, finds it dirty and redraws it too.
    ruleCell.invalidateAll();
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included cell also counts as pending for this binding.
    if (ruleCell.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setRule(OrderFullAdditionRuleTO Rule) {
    this.mRule = Rule;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.rule);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included cell observes the same lifecycle as its parent.
    ruleCell.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  protected boolean onFieldChange(
      int localFieldId,
      Object localFieldObject,
      int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRuleCell((OrderFullAdditionRuleCellBinding) localFieldObject, fieldId);
    }
    return false;
  }
  private boolean onChangeRuleCell(OrderFullAdditionRuleCellBinding RuleCell, int fieldId) {
    // Only an all-fields change is recorded. Bit 0x1 drives no view update here, but it keeps
    // hasPendingBindings true until the next pass runs the cell.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.sankuai.ngboss.mainfeature.promotion.model.OrderFullAdditionRuleTO rule = mRule;
    java.lang.String ruleRulesSize = null;
    java.lang.String ruleRuleTypeStr = null;
    int ruleCellVisibility = View.VISIBLE;
    int rulesViewVisibility = View.VISIBLE;

    // 0x2: rule changed, 0x4: static texts not yet applied
    if ((dirtyFlags & 0x6L) != 0) {
        boolean ruleRepeatable = false;
        // A null rule counts as not repeatable: the cell hides, the rules line shows, and both
        // lines get null text.
        if (rule != null) {
            // read rule.getRepeatable()
            ruleRepeatable = rule.getRepeatable();
            // read rule.getRulesSizeStr()
            ruleRulesSize = rule.getRulesSizeStr();
            // read rule.getRuleTypeStr()
            ruleRuleTypeStr = rule.getRuleTypeStr();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if(ruleRepeatable) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }
        // the rule cell shows only for repeatable rules, the rules line only otherwise
        ruleCellVisibility = ruleRepeatable ? android.view.View.VISIBLE : android.view.View.GONE;
        rulesViewVisibility = ruleRepeatable ? android.view.View.GONE : android.view.View.VISIBLE;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.ruleCell.getRoot().setVisibility(ruleCellVisibility);
        this.rulesView.setVisibility(rulesViewVisibility);
        com.sankuai.ngboss.ui.line.NGSingleLineView rulesView = this.rulesView;
        com.sankuai.ngboss.ui.line.NGSingleLineView.setText(rulesView, ruleRulesSize);
        com.sankuai.ngboss.ui.line.NGSingleLineView typeView = this.typeView;
        com.sankuai.ngboss.ui.line.NGSingleLineView.setText(typeView, ruleRuleTypeStr);
    }
    // This runs only when invalidateAll set 0x4, because the bold flags, hints and titles are
    // fixed and a later setRule leaves them alone.
    if ((dirtyFlags & 0x4L) != 0) {
        com.sankuai.ngboss.ui.line.NGSingleLineView rulesView = this.rulesView;
        com.sankuai.ngboss.ui.line.NGSingleLineView.setTextBold(rulesView, true);
        com.sankuai.ngboss.ui.line.NGSingleLineView.setHint(rulesView, "去设置");
        com.sankuai.ngboss.ui.line.NGSingleLineView.setTitle(rulesView, "加价购规则");
        com.sankuai.ngboss.ui.line.NGSingleLineView typeView = this.typeView;
        com.sankuai.ngboss.ui.line.NGSingleLineView.setTextBold(typeView, true);
        com.sankuai.ngboss.ui.line.NGSingleLineView.setHint(typeView, "请选择");
        com.sankuai.ngboss.ui.line.NGSingleLineView.setTitle(typeView, "加价购方式");
    }
    // Runs on every pass whatever bits were set, so the cell's own pending changes are applied
    // here as well.
    executeBindingsOn(this.ruleCell);
  }
}
