/*
 * Concrete binding for the store params row. mapBindings fills three slots: 0 is the root linear
 * layout, 1 the line view and 2 the divider, following the id table. Nothing is bound, so the
 * dirty flag only marks that the first pass is pending.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.ui.line.NGLineView;

public class StoreParamsItemBindingImpl extends StoreParamsItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ng_item, 1);
    sViewsWithIds.put(R.id.line, 2);
  }

  /**
   * Starts at -1 so hasPendingBindings is true from construction until executeBindings sets it to
   * zero.
   */
  private long mDirtyFlags = -1;
  private final LinearLayout rootLayout;

  public StoreParamsItemBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private StoreParamsItemBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // The parent takes the divider first, so slot 2 comes before slot 1 here. Reordering them
    // would break the casts.
    super(bindingComponent, root, 0,
        (View) bindings[2],
        (NGLineView) bindings[1]);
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
