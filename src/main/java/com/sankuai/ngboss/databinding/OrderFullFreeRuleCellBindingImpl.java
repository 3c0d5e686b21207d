/*
 * Binds a present rule, a repeatable flag and a dish extension map onto a cell's label, threshold
 * input and additional SKU text, with the threshold input kept in two-way sync. The dirty mask
 * gives one bit to each setter (0x1, 0x2, 0x4) and 0x8 to invalidateAll, and each view refreshes
 * only when a bit it depends on is set. The threshold watcher writes edits straight into the
 * current rule without marking anything dirty.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO;
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullPresentElementRuleTO;

import java.util.HashMap;

public class OrderFullFreeRuleCellBindingImpl extends OrderFullFreeRuleCellBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 4 to 7 are found by id. The label, threshold input and SKU text at slots 1 to 3 are
    // found by tag and untagged in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_header_desc, 4);
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_divider, 5);
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.tv_des, 6);
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_dish_add, 7);
  }
  private final TextView repeatLabelView;
  private final ConstraintLayout rootLayout;
  private long mDirtyFlags = -1L;

  public OrderFullFreeRuleCellBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private OrderFullFreeRuleCellBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (View) bindings[5]
        , (LinearLayout) bindings[4]
        , (EditText) bindings[2]
        , (TextView) bindings[6]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.repeatLabelView = (TextView) bindings[1];
    this.repeatLabelView.setTag(null);
    this.additionalSkuView.setTag(null);
    this.thresholdInput.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 falls inside every mask in executeBindings, so the next pass refreshes all views
      // and attaches the watcher again.
      mDirtyFlags = 0x8L;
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
  public void setRule(OrderFullPresentElementRuleTO Rule) {
    this.mRule = Rule;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presentRule);
    super.requestRebind();
  }

  @Override
  public void setRepeatable(Boolean Repeatable) {
    this.mRepeatable = Repeatable;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.repeatable);
    super.requestRebind();
  }

  @Override
  public void setDishExtensions(HashMap<Long,DishExtensionInfoTO> DishExtensions) {
    this.mDishExtensions = DishExtensions;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.dishExtensions);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.sankuai.ngboss.mainfeature.promotion.model.OrderFullPresentElementRuleTO rule = mRule;
    boolean repeatable = false;
    java.lang.String ruleThresholdStr = null;
    java.lang.String repeatLabel = null;
    HashMap<Long,DishExtensionInfoTO> dishExtensions = mDishExtensions;
    java.lang.String ruleAdditionalSkuStr = null;

    // 0x1: rule, 0x2: repeatable, 0x4: dish extensions, 0x8: initial binding
    if ((dirtyFlags & 0xdL) != 0) {
        // read rule.getThresholdStr()
        if((dirtyFlags & 0x9L) != 0 && rule != null) {
            // The threshold is read only for a rule change or an invalidateAll pass, so a map or
            // flag change leaves the input, and any edit in progress, untouched.
            ruleThresholdStr = rule.getThresholdStr();
        }
        // read rule.getAdditionalSkuStr(dishExtensions)
        ruleAdditionalSkuStr = rule != null ? rule.getAdditionalSkuStr(dishExtensions) : null;
    }

    // Taken on a flag change or an invalidateAll pass; the label depends only on the flag, not on
    // the rule.
    if ((dirtyFlags & 0xaL) != 0) {
            // read safeUnbox(repeatable)
            repeatable = ViewDataBinding.safeUnbox(mRepeatable);
        if((dirtyFlags & 0xaL) != 0) {
            if(repeatable) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if(repeatable) {
                repeatLabel = "\u6bcf\u6ee1";
        }
        else {
                repeatLabel = "\u6ee1";
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.repeatLabelView, repeatLabel);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // For example, setDishExtensions alone sets 0x4, which matches 0xd here but neither 0x9
        // nor 0xa, so only this view changes.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.additionalSkuView, ruleAdditionalSkuStr);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // Once the watcher is attached, a changed text here also triggers it, passing the value
        // just read back through setThresholdStr. On an invalidateAll pass the watcher is attached
        // only afterwards.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.thresholdInput, ruleThresholdStr);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // The watcher reads mRule at each edit, so it follows whichever rule is set later.
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thresholdInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thresholdWatcher);
    }
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId,
      Object object,
      int fieldId) {
    // None of the three values is observable, so changes inside them go unseen; only the setters
    // mark bits.
    return false;
  }

  // Writes the edited threshold back into the bound rule
  private android.databinding.InverseBindingListener thresholdWatcher = new android.databinding.InverseBindingListener(){
    @Override
    public void onChange() {
      // A null rule drops the edit, so text typed before setRule is not stored.
      String thresholdInputvalue = android.databinding.adapters.TextViewBindingAdapter.getTextString(thresholdInput);
      com.sankuai.ngboss.mainfeature.promotion.model.OrderFullPresentElementRuleTO rule = mRule;

      if(rule != null) {
          rule.setThresholdStr(thresholdInputvalue);
      }
    }
  };
}
