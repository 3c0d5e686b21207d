/*
 * Exposes the icon, name, arrow, error and new-tag views of a menu row, together with the MenuItem
 * to show in it. A subclass locates the views, passes them to the constructor and writes the
 * item's name into the name view.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.main.model.to.MenuItem;

public abstract class MenuItemRowBinding extends ViewDataBinding {

  // views
  public final ImageView icon;
  public final TextView name;
  public final ImageView arrow;
  public final TextView errorInfo;
  public final TextView newTag;
  // variables
  @Bindable
  protected MenuItem mItem;

  protected MenuItemRowBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView icon, TextView name, ImageView arrow, TextView errorInfo, TextView newTag) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.name = name;
    this.arrow = arrow;
    this.errorInfo = errorInfo;
    this.newTag = newTag;
  }

}
