/*
 * Maps the rate template screen's views into the abstract binding and sets the search box's hint
 * from a string resource on the first rebind. invalidateAll sets bit 0x1, hasPendingBindings
 * reports it, and executeBindings clears it and applies the hint. The hint is therefore set again
 * only after another full invalidation.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.dish.view.widget.DishSearchEditBox;
import com.sankuai.ngboss.ui.select.NGSelectView;

public class RateTemplateSelectFragmentBindingImpl extends RateTemplateSelectFragmentBinding  {


  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  /**
   * Only the empty text and the select view are found by id. The search box in slot 1 is found
   * through its binding tag, which is why its tag is cleared in the constructor.
   */
  private static final SparseIntArray sViewsWithIds =
      new SparseIntArray();
  static {
    sViewsWithIds.put(AppResources.ViewIds.ng_search_empty_text, 2);
    sViewsWithIds.put(AppResources.ViewIds.ng_select, 3);
  }

  // views
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public RateTemplateSelectFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RateTemplateSelectFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0,(DishSearchEditBox) bindings[1],(TextView) bindings[2],(NGSelectView) bindings[3]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.searchEditBox.setTag(null);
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
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Bit 0x1 is the only flag this class sets. The hint string is looked up from the search box's
    // own resources each time this block runs.
    if ((dirtyFlags & 0x1L) != 0) {
      DishSearchEditBox.setHintText(this.searchEditBox, searchEditBox.getResources().getString(AppResources.StringRes.ng_tax_rate_manager_hint));
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
