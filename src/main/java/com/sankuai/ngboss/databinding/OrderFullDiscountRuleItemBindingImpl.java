/*
 * Keeps the two inputs of a discount rule row in two-way sync with an
 * OrderFullDiscountElementRuleTO. Binding copies the threshold and rate strings into the inputs
 * when the rule is set or when invalidateAll runs. Two InverseBindingListener fields, attached on
 * each invalidateAll pass, copy every edit back into whatever rule mRule holds at that moment.
 * Edits change the rule object in place and set no dirty bit, so they cause no rebind.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullDiscountElementRuleTO;

public class OrderFullDiscountRuleItemBindingImpl extends OrderFullDiscountRuleItemBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The title and delete views at indexes 3 and 4 are found by id, so they keep their tags and
    // binding sets nothing on them. The inputs at indexes 1 and 2 are found by tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.tv_title, 3);
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.iv_delete, 4);
  }
  private final LinearLayout rootLayout;
  private long mDirtyFlags = -1L;

  public OrderFullDiscountRuleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private OrderFullDiscountRuleItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (EditText) bindings[2]
        , (EditText) bindings[1]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.discountRateInput.setTag(null);
    this.thresholdInput.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 alone makes the next pass copy both strings into the inputs and attach both
      // watchers again.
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
    // Swapping the rule also redirects the watchers, since they read mRule at each edit instead of
    // holding their own reference.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.sankuai.ngboss.mainfeature.promotion.model.OrderFullDiscountElementRuleTO rule = mRule;
    java.lang.String ruleThresholdStr = null;
    java.lang.String ruleDiscountRateStr = null;

    // With a null rule both inputs are set to null text rather than left as they were.
    if ((dirtyFlags & 0x3L) != 0) {
        // read rule.getThresholdStr()
        ruleThresholdStr = rule != null ? rule.getThresholdStr() : null;
        // read rule.getDiscountRateStr()
        ruleDiscountRateStr = rule != null ? rule.getDiscountRateStr() : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Once the watchers are attached, a changed text here also triggers them, passing the
        // value just read back through the rule's setter. On the pass started by invalidateAll,
        // the watchers are attached only after these calls.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.discountRateInput, ruleDiscountRateStr);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.thresholdInput, ruleThresholdStr);
    }
    // text watchers are attached once, on the initial binding
    if ((dirtyFlags & 0x2L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.discountRateInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, discountRateWatcher);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thresholdInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thresholdWatcher);
    }
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId,
      Object object,
      int fieldId) {
    return false;
  }

  // Writes the edited texts back into the bound rule
  private android.databinding.InverseBindingListener discountRateWatcher = new android.databinding.InverseBindingListener(){
    @Override
    public void onChange() {
      // Reads the input's current text. A null rule drops the edit, so text typed before setRule
      // is not stored.
      String discountRateInputvalue = android.databinding.adapters.TextViewBindingAdapter.getTextString(discountRateInput);
      com.sankuai.ngboss.mainfeature.promotion.model.OrderFullDiscountElementRuleTO rule = mRule;

      if(rule != null) {
          rule.setDiscountRateStr(discountRateInputvalue);
      }
    }
  };
  private android.databinding.InverseBindingListener thresholdWatcher = new android.databinding.InverseBindingListener(){
    @Override
    public void onChange() {
      // Mirrors the rate watcher, for the threshold input and setThresholdStr.
      String thresholdInputvalue = android.databinding.adapters.TextViewBindingAdapter.getTextString(thresholdInput);
      com.sankuai.ngboss.mainfeature.promotion.model.OrderFullDiscountElementRuleTO rule = mRule;

      if(rule != null) {
          rule.setThresholdStr(thresholdInputvalue);
      }
    }
  };
}
