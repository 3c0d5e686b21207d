/*
 * Binds an ExchangeItemTO onto a row of two text views and two single-line views. Setting the item
 * ORs a bit into a shared dirty mask and requests a rebind. executeBindings later takes and clears
 * that mask under the lock and pushes only the values whose bits are set. The constructor calls
 * invalidateAll, so the first pass also applies the fixed title of the method line, which later
 * item changes never touch again.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView;
import com.sankuai.ngboss.mainfeature.promotion.model.ExchangeItemTO;

public class OrderFullAdditionRuleItemBindingImpl extends OrderFullAdditionRuleItemBinding  {

  /**
   * Both are null, so every bound view is located by its binding tag rather than by id, and no
   * layout is included.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout rootLayout;
  private final TextView nameView;
  private final BrowseSingleLineView methodView;
  private final TextView descView;
  private final BrowseSingleLineView dishCountView;
  /**
   * Starts at -1 so that every bit is set until the constructor calls invalidateAll(), which narrows it to the
   * initial bit 0x2.
   */
  private long mDirtyFlags = -1L;

  public OrderFullAdditionRuleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root and fills a five-slot array, indexed in the order the private
    // constructor reads it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private OrderFullAdditionRuleItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Each view's tag was only used to locate it during mapping, so it is cleared once the view is
    // stored.
    this.rootLayout.setTag(null);
    this.nameView = (TextView) bindings[1];
    this.nameView.setTag(null);
    this.methodView = (BrowseSingleLineView) bindings[2];
    this.methodView.setTag(null);
    this.descView = (TextView) bindings[3];
    this.descView.setTag(null);
    this.dishCountView = (BrowseSingleLineView) bindings[4];
    this.dishCountView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // This replaces the mask rather than ORing into it, so a pending item bit is dropped. That
      // is harmless because bit 0x2 alone makes executeBindings refresh every view.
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
  public void setRuleItem(ExchangeItemTO RuleItem) {
    this.mRuleItem = RuleItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.ruleItem);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the mask in one locked step means a setter that runs during this pass
    // sets a fresh bit and gets its own rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.sankuai.ngboss.mainfeature.promotion.model.ExchangeItemTO ruleItem = mRuleItem;
    int ruleItemDishCount = 0;
    java.lang.String ruleItemMethod = null;
    java.lang.String ruleItemName = null;
    java.lang.String ruleItemDesc = null;
    java.lang.String dishCountTitle = null;

    // 0x1: rule item changed, 0x2: static texts not yet applied
    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves the count at 0 and the strings null, so the text views are cleared and
      // the count title still ends with (0).
      if (ruleItem != null) {
        ruleItemDishCount = ruleItem.getDishCount();
        ruleItemMethod = ruleItem.getAdditionMethod();
        ruleItemName = ruleItem.getName();
        ruleItemDesc = ruleItem.getDesc();
      }
      // The count is concatenated in parentheses, so for example a dish count of 3 gives a title
      // ending in (3).
      dishCountTitle = "\u6362\u8d2d\u83dc\u54c1(" + ruleItemDishCount + ")";
    }
    if ((dirtyFlags & 0x3L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, ruleItemName);
      BrowseSingleLineView.setContent(this.methodView, ruleItemMethod);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.descView, ruleItemDesc);
      BrowseSingleLineView.setTitle(this.dishCountView, dishCountTitle);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      BrowseSingleLineView.setTitle(this.methodView, "\u52a0\u4ef7\u8d2d\u65b9\u5f0f");
    }
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId,
      Object object,
      int fieldId) {
    return false;
  }
}
