/*
 * Abstract binding for a layout with one MultiPriceView and no bound variables; a subclass locates
 * the view, and the constructor stores it after ViewDataBinding's setup.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.sankuai.ngboss.mainfeature.dish.otherprice.multidish.MultiPriceView;

public abstract class MultiPriceBinding extends ViewDataBinding {
  // views
  public final MultiPriceView multiPriceView;
      
  protected MultiPriceBinding(Object _bindingComponent, View _root, int _localFieldCount
    , MultiPriceView multiPriceView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multiPriceView = multiPriceView;
  }

}
