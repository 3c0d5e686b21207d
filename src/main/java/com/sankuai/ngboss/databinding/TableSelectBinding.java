/*
 * Gives typed access to the table selection layout (a linked list view, a select-all check box, a
 * next button and a container) and inflates that layout into a binding. The three-argument inflate
 * supplies the default binding component, and the subclass assigns each field from its mapped view
 * slots.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.sankuai.ngboss.ui.linkedrecyclerview.LinkedRecyclerView;
import com.sankuai.ngboss.ui.select.NGCheckBox;

public abstract class TableSelectBinding extends ViewDataBinding {
  /**
   * This is not the layout root. The subclass fills it from slot 2, the view carrying the
   * bottom-button id, and keeps the root in a separate field.
   */
  public final ConstraintLayout rootLayout;

  public final LinkedRecyclerView linkedTableView;

  public final Button nextButton;

  public final NGCheckBox selectAllCheckBox;

  protected TableSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LinkedRecyclerView linkedTableView, Button nextButton,
      NGCheckBox selectAllCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.linkedTableView = linkedTableView;
    this.nextButton = nextButton;
    this.selectAllCheckBox = selectAllCheckBox;
  }

  public static TableSelectBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableSelectBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, com.sankuai.ngboss.AppResources.LayoutIds.ng_table_select_fragment, root, attachToRoot, bindingComponent);
  }
}
