/*
 * Exposes the save button and list of the unlucky-numbers layout, and inflates that layout into a
 * binding. The three-argument inflate supplies the default binding component to the four-argument
 * form, which inflates the layout resource with the given parent and attach flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public abstract class UnluckyNumbersBinding extends ViewDataBinding {
  public final Button saveButton;

  public final RecyclerView recyclerView;

  /**
   * Both views are stored as given, and the subclass takes them from slots 2 and 1.
   */
  protected UnluckyNumbersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.recyclerView = recyclerView;
  }

  public static UnluckyNumbersBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnluckyNumbersBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, com.sankuai.ngboss.AppResources.LayoutIds.ng_table_fragment_select_unlucky_numbers, root, attachToRoot, bindingComponent);
  }
}
