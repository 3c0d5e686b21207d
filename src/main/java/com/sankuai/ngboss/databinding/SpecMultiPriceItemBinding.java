/*
 * Abstract binding for the spec multi-price item layout. It exposes the price view and a separator
 * view as final fields. Its static inflate helpers build the layout and return the binding cast to
 * this type.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.otherprice.multidish.MultiPriceView;

public abstract class SpecMultiPriceItemBinding extends ViewDataBinding {

  public final MultiPriceView multiPriceView;
  public final View segView;

  protected SpecMultiPriceItemBinding(final Object bindingComponent, final View root,
      final int localFieldCount, final MultiPriceView multiPriceView, final View segView) {
    super(bindingComponent, root, localFieldCount);
    this.multiPriceView = multiPriceView;
    this.segView = segView;
  }

  /**
   * Delegates to the four-argument overload and passes whatever default component DataBindingUtil
   * currently holds.
   */
  public static SpecMultiPriceItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpecMultiPriceItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The cast holds because inflateInternal returns the binding that the data binding library
    // pairs with this layout resource.
    return (SpecMultiPriceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ng_spec_multi_price_item, root, attachToRoot, bindingComponent);
  }
}
