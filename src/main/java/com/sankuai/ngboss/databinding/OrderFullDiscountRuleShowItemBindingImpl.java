/*
 * Shows an OrderFullDiscountElementRuleTO's description in one text view. setRule sets bit 0x1 and
 * invalidateAll sets bit 0x2. Either bit makes executeBindings read getRuleDescribe and set the
 * text, and a null rule clears it. There are no fixed texts or listeners, so the initial pass does
 * the same work as a rule change.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullDiscountElementRuleTO;

public class OrderFullDiscountRuleShowItemBindingImpl extends OrderFullDiscountRuleShowItemBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The title at index 2 is found by id, while the description at index 1 is found by its
    // binding tag and then untagged.
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.tv_title, 2);
  }
  private final LinearLayout rootLayout;
  private final TextView describeView;
  private long mDirtyFlags = -1L;

  public OrderFullDiscountRuleShowItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root, the description and the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private OrderFullDiscountRuleShowItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.describeView = (TextView) bindings[1];
    this.describeView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setRule(OrderFullDiscountElementRuleTO Rule) {
    this.mRule = Rule;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.rule);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the mask under the lock lets a setter racing with this pass set a new bit
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.sankuai.ngboss.mainfeature.promotion.model.OrderFullDiscountElementRuleTO rule = mRule;
    java.lang.String ruleRuleDescribe = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // read rule.getRuleDescribe()
        ruleRuleDescribe = rule != null ? rule.getRuleDescribe() : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.describeView, ruleRuleDescribe);
    }
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId,
      Object object,
      int fieldId) {
    // No observable fields are registered, so no field change is ever taken.
    return false;
  }
}
