/*
 * Finds a report row's name view and container by id and hands them to the abstract binding. The
 * layout binds no values, so rebinding only resets the dirty flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public class ReportRowBindingImpl extends ReportRowBinding  {


  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  private static final SparseIntArray sViewsWithIds =
      new SparseIntArray();
  static {
    sViewsWithIds.put(AppResources.ViewIds.ng_report_recyclerview_item_name, 1);
    sViewsWithIds.put(AppResources.ViewIds.ng_report_item_ll, 2);
  }

  // views
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public ReportRowBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ReportRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the id map: slot 2 is the container and slot 1 is the name view. The super
    // constructor receives them in the order it declares, container first.
    super(bindingComponent, root, 0,(LinearLayout) bindings[2],(TextView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules a first rebind. With no bound values, that rebind only clears the flag, after
    // which hasPendingBindings returns false.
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
