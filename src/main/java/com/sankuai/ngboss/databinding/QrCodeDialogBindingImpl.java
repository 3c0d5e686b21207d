/*
 * Finds the QR dialog's two images by id after inflation and passes them to the abstract binding.
 * The layout binds no values, so a rebind only resets the dirty flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;

public class QrCodeDialogBindingImpl extends QrCodeDialogBinding  {


  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  /**
   * Slot numbers index the array from mapBindings: the QR image lands in slot 1 and the close
   * image in slot 2, matching the casts passed to the super constructor. Slot 0 holds the root.
   */
  private static final SparseIntArray sViewsWithIds =
      new SparseIntArray();
  static {
    sViewsWithIds.put(AppResources.ViewIds.ng_img_qr, 1);
    sViewsWithIds.put(AppResources.ViewIds.ng_img_close, 2);
  }

  // views
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public QrCodeDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private QrCodeDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,(ImageView) bindings[2],(ImageView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers this binding on the root view so the data binding library can find it from the
    // view later.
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
