/*
 * Maps a menu row layout onto its views and keeps the name text view in step with the bound
 * MenuItem. The constructor pulls views out of the array from mapBindings, clears or resets their
 * tags, registers itself on the root and schedules a first rebind. executeBindings later copies
 * the item's name, using the dirty-bit scheme it shares with invalidateAll and hasPendingBindings.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public class MenuItemRowBindingImpl extends MenuItemRowBinding  {


  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  /**
   * Holds id-based slots 2 to 5. Slot 0 is the root, and slot 1, the name view, is found by its
   * binding tag instead, which is why its tag is cleared in the constructor.
   */
  private static final SparseIntArray sViewsWithIds =
      new SparseIntArray();
  static {
    sViewsWithIds.put(AppResources.ViewIds.icon_view, 2);
    sViewsWithIds.put(AppResources.ViewIds.ng_new_tag, 3);
    sViewsWithIds.put(AppResources.ViewIds.ng_error_info, 4);
    sViewsWithIds.put(AppResources.ViewIds.ng_arrow_indicator, 5);
  }

  // views
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public MenuItemRowBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private MenuItemRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,(ImageView) bindings[2],(TextView) bindings[1],(ImageView) bindings[5],(TextView) bindings[4],(TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag("fl_item_container");
    this.name.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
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
    // Copies and clears the flags under the lock, so any change flagged while this rebind runs
    // stays set for the next pass rather than being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String itemName = null;
    com.sankuai.ngboss.mainfeature.main.model.to.MenuItem item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



        if (item != null) {
          // read item.name
          itemName = item.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.name, itemName);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
