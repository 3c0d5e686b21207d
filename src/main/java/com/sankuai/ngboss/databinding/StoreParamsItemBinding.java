/*
 * Abstract binding for a store params row layout, exposing a divider view and a line view as final
 * fields. Static inflate helpers build that layout through the data binding library and cast the
 * result. The three-argument form fills in the default binding component.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.ui.line.NGLineView;

public abstract class StoreParamsItemBinding extends ViewDataBinding {

  public final View line;
  public final NGLineView itemView;

  protected StoreParamsItemBinding(final Object bindingComponent, final View root,
      final int localFieldCount, final View line, final NGLineView itemView) {
    super(bindingComponent, root, localFieldCount);
    this.line = line;
    this.itemView = itemView;
  }

  public static StoreParamsItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreParamsItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // Inflation goes through inflateInternal so the library can attach the concrete binding that
    // matches this layout.
    return (StoreParamsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ng_store_params_item, root, attachToRoot, bindingComponent);
  }
}
