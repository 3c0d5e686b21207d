/*
 * Abstract binding for the store switch row layout, exposing a switch line view and a plain line
 * view as final fields. Static inflate helpers build the layout through the data binding library
 * and cast the result to this type. The three-argument form uses DataBindingUtil's default
 * component.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.ui.line.NGLineMoreDesView;
import com.sankuai.ngboss.ui.line.NGSwitchLineMoreDesView;

public abstract class StoreSwitchItemBinding extends ViewDataBinding {

  public final NGSwitchLineMoreDesView switchLineMoreDesView;
  public final NGLineMoreDesView lineMoreDesView;

  protected StoreSwitchItemBinding(final Object bindingComponent, final View root,
      final int localFieldCount, final NGSwitchLineMoreDesView switchLineMoreDesView,
      final NGLineMoreDesView lineMoreDesView) {
    super(bindingComponent, root, localFieldCount);
    this.switchLineMoreDesView = switchLineMoreDesView;
    this.lineMoreDesView = lineMoreDesView;
  }

  public static StoreSwitchItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreSwitchItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // Callers receive the concrete binding the library pairs with this layout. attachToRoot
    // decides whether the tree joins root.
    return (StoreSwitchItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ng_store_switch_item, root, attachToRoot, bindingComponent);
  }
}
