/*
 * Concrete ValidityModeBaseBinding for a static dialog layout. It finds eight child views by id,
 * hands them to the base class and binds no data. The dirty-flag methods keep the binding
 * contract, but executeBindings has nothing to update, so a rebind only clears the flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;

public class ValidityModeDialogBinding extends ValidityModeBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to a slot from 1 to 8, and slot 0 is the tagged root; the constructor reorders
    // the slots into the base class's parameter order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(AppResources.ViewIds.ng_tv_select_validity_mode_dialog_cancel, 1);
    sViewsWithIds.put(AppResources.ViewIds.ng_tv_select_validity_mode_dialog_title, 2);
    sViewsWithIds.put(AppResources.ViewIds.ng_tv_select_validity_item_expedience_title, 3);
    sViewsWithIds.put(AppResources.ViewIds.ng_cb_select_validity_item_expedience_checked, 4);
    sViewsWithIds.put(AppResources.ViewIds.ng_tv_select_validity_item_expedience_desc, 5);
    sViewsWithIds.put(AppResources.ViewIds.ng_tv_select_validity_item_advanced_title, 6);
    sViewsWithIds.put(AppResources.ViewIds.ng_cb_select_validity_item_advanced_checked, 7);
    sViewsWithIds.put(AppResources.ViewIds.ng_tv_select_validity_item_advanced_desc, 8);
  }

  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ValidityModeDialogBinding(
      DataBindingComponent bindingComponent, View root) {
    // There are 9 slots: the root plus the eight id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ValidityModeDialogBinding(
      DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // Slots 7 and 4 are the advanced and expedience checkboxes, slots 8 and 6 the advanced
    // description and title, slots 5 and 3 the expedience description and title, and slots 1 and 2
    // the cancel and title views.
    super(
        bindingComponent,
        root,
        0,
        (com.sankuai.ngboss.ui.select.NGCheckBox) bindings[7],
        (com.sankuai.ngboss.ui.select.NGCheckBox) bindings[4],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    // The root is the only view here whose binding tag is cleared; the id-mapped views are not
    // touched.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty notifications
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag. It keeps hasPendingBindings true until executeBindings clears
      // it.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    // Nothing here depends on data, so the flags are cleared without being read.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
