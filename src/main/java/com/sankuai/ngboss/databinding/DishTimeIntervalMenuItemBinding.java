/*
 * Binds a StoreMenuListTO.MenuListItemTO to one menu list row. setMenuItem marks bit 1 and
 * requests a rebind, and executeBindings writes the item's name into nameText. A fixed label in
 * mboundView2, taken from a string resource, is written only on a full refresh (bit 2), which the
 * constructor triggers through invalidateAll.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.dish.model.bean.StoreMenuListTO;

public class DishTimeIntervalMenuItemBinding extends MenuItemBindingBase {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps four view ids to slots 3 to 6 of the bindings array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(AppResources.ViewIds.ng_dish_time_interval_hq, 4);
    sViewsWithIds.put(AppResources.ViewIds.ng_dish_time_interval_menu_item_description, 6);
    sViewsWithIds.put(AppResources.ViewIds.ng_dish_time_item_arrow, 5);
    sViewsWithIds.put(AppResources.ViewIds.ng_dish_time_title, 3);
  }

  public DishTimeIntervalMenuItemBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots, indices 0 to 6; slot 0 is the root RelativeLayout passed to the base class as
    // rootLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DishTimeIntervalMenuItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[4], (RelativeLayout) bindings[0],
        (TextView) bindings[6], (TextView) bindings[1], (ImageView) bindings[5],
        (LinearLayout) bindings[3], (TextView) bindings[2]);
    // Layout tags are cleared on the root and the two bound text views; views reached only by id
    // are left alone.
    this.rootLayout.setTag(null);
    this.mboundView2.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void setMenuItem(StoreMenuListTO.MenuListItemTO menuItem) {
    // The item is stored before bit 1 is set, so the requested pass reads it; listeners are
    // notified under BR.item.
    this.menuItem = menuItem;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      // Snapshot and clear under the lock, so a setMenuItem call during this pass triggers another
      // one.
      this.mDirtyFlags = 0L;
    }
    StoreMenuListTO.MenuListItemTO menuItem = this.menuItem;
    String mMenuItemName = null;
    if ((dirtyFlags & 3L) != 0) {
      // A null item leaves the name null, which clears nameText instead of keeping the previous
      // row's name.
      if (menuItem != null) {
        mMenuItemName = menuItem.getName();
      }
    }
    if ((dirtyFlags & 3L) != 0) {
      TextViewBindingAdapter.setText(this.nameText, mMenuItemName);
    }
    // The label does not depend on the item, so it is written only on the first pass and after
    // invalidateAll, not on each setMenuItem call.
    if ((dirtyFlags & 2L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2,
          this.mboundView2.getResources()
              .getString(AppResources.StringRes.ng_dish_time_interval_menu_item_disable));
    }
  }

  /**
   * No fields are observed, so only setMenuItem and invalidateAll cause a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
