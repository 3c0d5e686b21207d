/*
 * Binds the unlucky-numbers layout with no data. Three slots are mapped: slot 0 is the root, slot
 * 1 the list and slot 2 the save button. invalidateAll marks the binding dirty and schedules a
 * pass, and executeBindings only clears the mark, so the views are set up through the public
 * fields.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class UnluckyNumbersBindingImpl extends UnluckyNumbersBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Both children are found by id. The root, slot 0, is found by its binding tag, which the
    // constructor then clears.
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_table_recyclerView, 1);
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_save_button, 2);
  }

  // views
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public UnluckyNumbersBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private UnluckyNumbersBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[2], (RecyclerView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true only between invalidateAll and the next executeBindings pass, since nothing
    // else sets the flag.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
