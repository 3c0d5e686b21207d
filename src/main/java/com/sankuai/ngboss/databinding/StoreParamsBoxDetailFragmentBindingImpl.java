/*
 * Concrete binding for the box detail fragment layout. mapBindings fills a three-slot array: slot
 * 0 is the root linear layout, slot 1 the search box and slot 2 the list, following the id table
 * below. The layout binds no data, so the dirty flag only tracks whether the first pass has run.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.view.widget.DishSearchEditBox;

public class StoreParamsBoxDetailFragmentBindingImpl extends
    StoreParamsBoxDetailFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ng_search, 1);
    sViewsWithIds.put(R.id.ng_rcv, 2);
  }

  /**
   * Starts at -1 so the binding counts as pending until the first executeBindings clears it.
   */
  private long mDirtyFlags = -1;
  private final LinearLayout rootLayout;

  public StoreParamsBoxDetailFragmentBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private StoreParamsBoxDetailFragmentBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // The parent constructor takes the list before the search box, so slots 2 and 1 are passed in
    // that order. Swapping them would make the casts fail at construction.
    super(bindingComponent, root, 0,
        (RecyclerView) bindings[2],
        (DishSearchEditBox) bindings[1]);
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
