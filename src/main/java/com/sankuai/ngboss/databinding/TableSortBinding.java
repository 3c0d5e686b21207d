/*
 * Exposes the single sort view of the table-sort layout and inflates that layout into a binding.
 * The three-argument inflate passes the default binding component to the deprecated four-argument
 * form, which inflates the layout resource and returns its binding.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.ui.sort.NGSortView;

public abstract class TableSortBinding extends ViewDataBinding {
  public final NGSortView sortView;

  /**
   * The sort view is the layout's root, so it is the only view the subclass passes in.
   */
  protected TableSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NGSortView sortView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortView = sortView;
  }

  public static TableSortBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableSortBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, com.sankuai.ngboss.AppResources.LayoutIds.ng_table_fragment_table_sort, root, attachToRoot, bindingComponent);
  }
}
