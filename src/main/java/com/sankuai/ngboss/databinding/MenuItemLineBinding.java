/*
 * Concrete binding for a two-view layout, a LinearLayout root and one NGSingleLineView, that
 * writes the bound MenuItem's name into the line view's title. Dirty bits in mDirtyFlags record
 * pending work: invalidateAll sets them and requests a rebind. executeBindings then takes and
 * clears the bits under the lock before it updates the view.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.ui.line.NGSingleLineView;

public class MenuItemLineBinding extends MenuItemBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public MenuItemLineBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects 2 views, index 0 the root layout and index 1 the line view; no included
    // layouts or id lookups are needed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private MenuItemLineBinding(
      DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    super(
        bindingComponent,
        root,
        0,
        (com.sankuai.ngboss.ui.line.NGSingleLineView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clearing the tags removes the binding markers that mapBindings read, so the views are not
    // mapped a second time.
    this.rootLayout.setTag(null);
    this.lineView.setTag(null);
    setRootTag(root);
    // rebind dirty notifications
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks a full rebind, and executeBindings tests mask 0x3, so this refreshes the
      // title.
      mDirtyFlags = 2;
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
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemName = null;
    // A null item leaves itemName null, so the title is set to null rather than skipped.
    com.sankuai.ngboss.mainfeature.main.model.to.MenuItem item = this.mItem;

    // Mask 0x3 covers both the item bit and the full-rebind bit.
    if ((dirtyFlags & 0x3L) != 0) {

      if (item != null) {
        itemName = item.getName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      NGSingleLineView.setTitle(this.lineView, itemName);
    }
  }
}
