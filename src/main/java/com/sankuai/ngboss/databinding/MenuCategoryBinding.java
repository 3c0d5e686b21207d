/*
 * Exposes the title view of a menu category row and holds the MenuCategoryTO whose name a subclass
 * writes into that view when bindings run. The field stays null until a value is set.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.main.model.to.MenuCategoryTO;

public abstract class MenuCategoryBinding extends ViewDataBinding {

  // views
  public final TextView categoryTitle;
  // variables
  @Bindable
  protected MenuCategoryTO mCategory;

  protected MenuCategoryBinding(Object bindingComponent, View root, int localFieldCount,
      TextView categoryTitle) {
    super(bindingComponent, root, localFieldCount);
    this.categoryTitle = categoryTitle;
  }

}
