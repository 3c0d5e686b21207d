/*
 * Abstract base binding that exposes one NGSingleLineView and a bindable MenuItem field; a
 * subclass such as MenuItemLineBinding reads the item's name into that line view's title.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.sankuai.ngboss.mainfeature.main.model.to.MenuItem;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

public abstract class MenuItemBaseBinding extends ViewDataBinding {
  public final NGSingleLineView lineView;
  @Bindable
  protected MenuItem mItem;

  protected MenuItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NGSingleLineView lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineView = lineView;
  }
}
