/*
 * Binds the table selection layout without any data. The constructor maps five slots, assigns them
 * to the base fields and marks the binding dirty, and executeBindings only clears that mark.
 * Because onFieldChange always returns false and no fields are observed, callers drive the views
 * through the public fields.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.sankuai.ngboss.ui.linkedrecyclerview.LinkedRecyclerView;
import com.sankuai.ngboss.ui.select.NGCheckBox;

public class TableSelectBindingImpl extends TableSelectBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 come from these ids. Slot 0, the root, is located by its binding tag, which the
    // constructor clears.
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_linked_table, 1);
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_bottom_button, 2);
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_select_all, 3);
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_next, 4);
  }

  // views
  private final ConstraintLayout rootLayout3;

  private long dirtyFlags = -1L;

  public TableSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TableSelectBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[2],
        (LinkedRecyclerView) bindings[1], (Button) bindings[4], (NGCheckBox) bindings[3]);
    // Slot 0 is the layout root and is kept apart from the base rootLayout field, which holds slot
    // 2.
    this.rootLayout3 = (ConstraintLayout) bindings[0];
    this.rootLayout3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The bit only needs to be non-zero: hasPendingBindings returns true until executeBindings
      // resets the flags.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
