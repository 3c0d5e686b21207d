/*
 * Concrete binding for the setting fragment. mapBindings fills three slots: 0 is the root linear
 * layout, 1 the tab layout and 2 the content frame, following the id table. No variables are
 * bound, so the dirty flag only tracks whether the first pass has run.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.ui.tablayout.NGTabLayout;

public class StoreParamsSettingFragmentBindingImpl extends StoreParamsSettingFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ng_tab, 1);
    sViewsWithIds.put(R.id.ng_content, 2);
  }

  /**
   * Starts with every bit set so the binding reports pending work before invalidateAll runs.
   */
  private long mDirtyFlags = -1;
  private final LinearLayout rootLayout;

  public StoreParamsSettingFragmentBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private StoreParamsSettingFragmentBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // The parent takes the frame before the tabs, so slot 2 goes first. Swapping them would make
    // the casts fail at construction.
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[2],
        (NGTabLayout) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
