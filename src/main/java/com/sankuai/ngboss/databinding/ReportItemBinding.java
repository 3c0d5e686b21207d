/*
 * Exposes the views of a report list item, made of one row for an item and an optional row for a
 * sub item, along with the two MenuItem values shown in them. A subclass locates the six views and
 * passes them to the constructor. It reads mItem and mSubItem when bindings run, and either one
 * may be null.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.main.model.to.MenuItem;

public abstract class ReportItemBinding extends ViewDataBinding {

  // views
  public final LinearLayout firstItem;
  public final ImageView firstItemImage;
  public final TextView itemName;
  public final ImageView secondItemImage;
  public final TextView subItemName;
  public final LinearLayout subItemContainer;
  // variables
  @Bindable
  protected MenuItem mSubItem;
  @Bindable
  protected MenuItem mItem;

  protected ReportItemBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout firstItem, ImageView firstItemImage, TextView itemName,
      ImageView secondItemImage, TextView subItemName, LinearLayout subItemContainer) {
    super(bindingComponent, root, localFieldCount);
    this.firstItem = firstItem;
    this.firstItemImage = firstItemImage;
    this.itemName = itemName;
    this.secondItemImage = secondItemImage;
    this.subItemName = subItemName;
    this.subItemContainer = subItemContainer;
  }

}
