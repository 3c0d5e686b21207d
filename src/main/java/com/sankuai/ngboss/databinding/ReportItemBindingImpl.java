/*
 * Binds a report item and an optional sub item to a two-row layout. The item's name goes into one
 * text view and the sub item's name into another, and the sub item's container is hidden when
 * there is no sub item. Each value has its own dirty bit, so a change to one refreshes only its
 * views, while invalidateAll refreshes both.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public class ReportItemBindingImpl extends ReportItemBinding  {


  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  /**
   * Slots 4 to 6 are found by id. Slots 1 to 3 hold the item name, sub item container and sub item
   * name, which are found by binding tag, so only those three have their tags cleared.
   */
  private static final SparseIntArray sViewsWithIds =
      new SparseIntArray();
  static {
    sViewsWithIds.put(AppResources.ViewIds.ng_report_first_item, 4);
    sViewsWithIds.put(AppResources.ViewIds.ng_report_item_first_image, 5);
    sViewsWithIds.put(AppResources.ViewIds.ng_report_item_second_image, 6);
  }

  // views
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public ReportItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ReportItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,(LinearLayout) bindings[4],(ImageView) bindings[5],(TextView) bindings[1],(ImageView) bindings[6],(TextView) bindings[3],(LinearLayout) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.itemName.setTag(null);
    this.subItemName.setTag(null);
    this.subItemContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 is the invalidate-all bit and is included in both masks used below, so a full
      // rebind refreshes the item and the sub item alike.
      dirtyFlags = 0x4L;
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
    int ngReportFirstItemAndroidVisibilitySubItemXmlVisibleUIGone = View.VISIBLE;
    com.sankuai.ngboss.mainfeature.main.model.to.MenuItem subItem = mSubItem;
    boolean ngReportFirstItemAndroidVisibilitySubItemNull = false;
    java.lang.String subItemName1 = null;
    java.lang.String itemName = null;
    com.sankuai.ngboss.mainfeature.main.model.to.MenuItem item = mItem;

    // Mask 0x5 covers bit 0x1, which marks the sub item, plus the invalidate-all bit. With only
    // 0x1 set, 0x1 & 0x5 = 0x1 runs this block, while 0x1 & 0x6 = 0 skips the item block.
    if ((dirtyFlags & 0x5L) != 0) {



        if (subItem != null) {
          // read subItem.name
          subItemName1 = subItem.getName();
        }


        // read subItem == null
        ngReportFirstItemAndroidVisibilitySubItemNull = (subItem) == (null);
        if((dirtyFlags & 0x5L) != 0) {
          if(ngReportFirstItemAndroidVisibilitySubItemNull) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }


        // the sub item row is hidden when there is no sub item
        ngReportFirstItemAndroidVisibilitySubItemXmlVisibleUIGone = ((ngReportFirstItemAndroidVisibilitySubItemNull) ? (View.GONE) : (View.VISIBLE));
    }
    // Mask 0x6 pairs bit 0x2 with the invalidate-all bit. The null check means a null item leaves
    // the name null instead of causing a failed call.
    if ((dirtyFlags & 0x6L) != 0) {



        if (item != null) {
          // read item.name
          itemName = item.getName();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.itemName, itemName);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.subItemName, subItemName1);
      this.subItemContainer.setVisibility(ngReportFirstItemAndroidVisibilitySubItemXmlVisibleUIGone);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
