/*
 * Concrete binding for the store switch row that binds one constant: the more-setting string
 * resource. That string is passed to NGSwitchLineView.setLinkText together with the switch view.
 * invalidateAll sets bit 0x1, so the string is applied on the first pass and after every full
 * invalidation. No other method in this class sets that bit. The switch view carries bound
 * content, while the sub item is found only by its id.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.ui.line.NGLineMoreDesView;
import com.sankuai.ngboss.ui.line.NGSwitchLineMoreDesView;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

public class StoreSwitchItemBindingImpl extends StoreSwitchItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the sub item is listed here. Slot 1, the switch view, reaches the array through its
    // layout tag, which the constructor clears.
    sViewsWithIds.put(R.id.ng_sub_item, 2);
  }

  private long mDirtyFlags = -1;
  private final LinearLayout rootLayout;

  public StoreSwitchItemBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private StoreSwitchItemBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0,
        (NGSwitchLineMoreDesView) bindings[1],
        (NGLineMoreDesView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.switchLineMoreDesView.setTag(null);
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
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // After a pass clears the flags, later passes skip this block until invalidateAll sets 0x1
    // again. The string is read from the switch view's own resources.
    if ((dirtyFlags & 0x1L) != 0) {
      NGSwitchLineView.setLinkText(this.switchLineMoreDesView,
          switchLineMoreDesView.getResources().getString(R.string.ng_store_params_more_setting));
    }
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object variable, final int fieldId) {
    return false;
  }
}
