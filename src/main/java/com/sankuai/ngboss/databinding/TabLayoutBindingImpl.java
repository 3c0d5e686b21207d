/*
 * Finds the tab layout and the report list by id in the inflated tree and passes them to the
 * abstract binding. No data is bound, so invalidateAll, hasPendingBindings and executeBindings
 * only set, report and clear one pending bit.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.ui.tablayout.NGTabLayout;

public class TabLayoutBindingImpl extends TabLayoutBinding  {


  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  private static final SparseIntArray sViewsWithIds =
      new SparseIntArray();
  static {
    sViewsWithIds.put(AppResources.ViewIds.ng_tab_layout, 1);
    sViewsWithIds.put(AppResources.ViewIds.rv_report, 2);
  }

  // views
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public TabLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings is asked for three slots, as fixed by the id map above: the root goes in slot 0,
    // the tab layout in slot 1 and the report list in slot 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private TabLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,(NGTabLayout) bindings[1],(RecyclerView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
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
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Clearing the flag is all a rebind does here. It makes hasPendingBindings return false until
   * invalidateAll is called again.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
