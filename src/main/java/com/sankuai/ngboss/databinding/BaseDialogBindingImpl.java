/*
 * Locates the dialog's views by id in an inflated tree and hands them to the abstract binding,
 * which exposes them to callers. The layout binds no data, so a rebind only clears the pending
 * flag and changes no view.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.sankuai.ngboss.AppResources;

public class BaseDialogBindingImpl extends BaseDialogBinding  {


  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
   * the constructor reads the title from slot 1, the message from slot 2 and the two buttons from
   * slots 3 and 4.
   */
  private static final SparseIntArray sViewsWithIds =
      new SparseIntArray();
  static {
    sViewsWithIds.put(AppResources.ViewIds.ng_base_dialog_title, 1);
    sViewsWithIds.put(AppResources.ViewIds.ng_base_dialog_message, 2);
    sViewsWithIds.put(AppResources.ViewIds.tv_close, 3);
    sViewsWithIds.put(AppResources.ViewIds.tv_deal, 4);
  }

  // views
  private final FrameLayout rootLayout;

  /**
   * Starts with every bit set, so the binding reports pending work until the constructor's
   * invalidateAll narrows the value to bit 0x1.
   */
  private long dirtyFlags = -1L;

  public BaseDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private BaseDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,(AppCompatTextView) bindings[2],(AppCompatTextView) bindings[1],(AppCompatTextView) bindings[3],(AppCompatTextView) bindings[4]);
    this.rootLayout = (FrameLayout) bindings[0];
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
