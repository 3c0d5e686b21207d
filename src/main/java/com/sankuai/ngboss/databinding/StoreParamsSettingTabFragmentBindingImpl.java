/*
 * Concrete binding for the setting tab fragment, in which the content frame is the root.
 * mapBindings fills two slots: 0 is the frame and 1 is the list found by id. Nothing is bound, so
 * executeBindings only clears the pending flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.sankuai.ngboss.R;

public class StoreParamsSettingTabFragmentBindingImpl extends
    StoreParamsSettingTabFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ng_rcv, 1);
  }

  /**
   * Starts at -1 so a bind counts as pending until executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1;

  public StoreParamsSettingTabFragmentBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private StoreParamsSettingTabFragmentBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[0],
        (RecyclerView) bindings[1]);
    // The frame is also the root view. Its layout tag is cleared here, and setRootTag then links
    // root to this binding.
    this.contentFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object variable, final int fieldId) {
    return false;
  }
}
