/*
 * Concrete binding for the spec multi-price item. The constructor maps the inflated tree into a
 * three-slot array: slot 0 is the root linear layout, and slots 1 and 2 are the views whose ids
 * appear in the static table. It then hands those views to the parent. There are no variables or
 * expressions, so the dirty flag only records that a first bind is pending, and executeBindings
 * just clears it.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.otherprice.multidish.MultiPriceView;

public class SpecMultiPriceItemBindingImpl extends SpecMultiPriceItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ng_multi_dish_item, 1);
    sViewsWithIds.put(R.id.ng_seg_view, 2);
  }

  /**
   * Starts at -1, which sets every bit, so hasPendingBindings reports true even before
   * invalidateAll runs in the constructor.
   */
  private long mDirtyFlags = -1;
  private final LinearLayout rootLayout;

  public SpecMultiPriceItemBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SpecMultiPriceItemBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0,
        (MultiPriceView) bindings[1],
        (View) bindings[2]);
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
