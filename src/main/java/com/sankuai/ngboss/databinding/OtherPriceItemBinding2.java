/*
 * Abstract binding for the price item layout. It keeps the title, price edit, unit and divider
 * views plus a bindable OtherPriceItemVO, whose setter subclasses implement. The inflate overloads
 * build the layout through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;

public abstract class OtherPriceItemBinding2 extends ViewDataBinding {
  // views
  public final TextView title;
  public final EditText priceEdit;
  public final TextView priceUnit;
  public final View divider;
      
  /**
   * Held here so that subclasses can read it during binding and getItem can return it.
   */
  @Bindable protected OtherPriceItemVO item;
  protected OtherPriceItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
    , TextView title
    , EditText priceEdit
    , TextView priceUnit
    , View divider
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.priceEdit = priceEdit;
    this.priceUnit = priceUnit;
    this.divider = divider;
  }

  public abstract void setItem(OtherPriceItemVO item);

  public OtherPriceItemVO getItem() {
    return item;
  }
    /**
     * Uses the default binding component from DataBindingUtil and delegates to the four-argument
     * overload.
     */
    public static OtherPriceItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
          return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
      
      @Deprecated
      public static OtherPriceItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout id fixes which layout is inflated; the cast relies on inflateInternal
        // returning a binding of this type for that layout.
        return (OtherPriceItemBinding2)android.databinding.ViewDataBinding.inflateInternal(inflater, com.sankuai.ngboss.AppResources.LayoutIds.ng_unify_price_item, root, attachToRoot, bindingComponent);
    }
}
