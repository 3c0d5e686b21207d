/*
 * Exposes the container and name view of a report row. A subclass finds both views and passes them
 * in, after which the references never change.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ReportRowBinding extends ViewDataBinding {

  // views
  public final LinearLayout itemContainer;
  public final TextView itemName;

  protected ReportRowBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout itemContainer, TextView itemName) {
    super(bindingComponent, root, localFieldCount);
    this.itemContainer = itemContainer;
    this.itemName = itemName;
  }
}
