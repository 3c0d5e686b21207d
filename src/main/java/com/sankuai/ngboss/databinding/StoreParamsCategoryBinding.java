/*
 * Abstract binding for the store params category layout, whose only exposed view is a title text.
 * The static inflate helpers build the layout through the data binding library and return it cast
 * to this type. The three-argument form supplies DataBindingUtil's default component.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;

public abstract class StoreParamsCategoryBinding extends ViewDataBinding {

  public final TextView titleText;

  protected StoreParamsCategoryBinding(final Object bindingComponent, final View root,
      final int localFieldCount, final TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
  }

  public static StoreParamsCategoryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreParamsCategoryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // attachToRoot controls whether the inflated view is added to root.
    return (StoreParamsCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ng_store_params_category, root, attachToRoot, bindingComponent);
  }
}
