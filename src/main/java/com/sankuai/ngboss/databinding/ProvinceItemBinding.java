/*
 * Exposes the single province name view and lets callers wrap an already inflated view in this
 * binding. The one-argument bind uses the default binding component. The deprecated overload asks
 * the data binding library to bind the view as the province item layout and casts the result.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public abstract class ProvinceItemBinding extends ViewDataBinding {

  // views
  public final TextView provinceName;

  protected ProvinceItemBinding(Object bindingComponent, View root, int localFieldCount,
      TextView provinceName) {
    super(bindingComponent, root, localFieldCount);
    this.provinceName = provinceName;
  }

  public static ProvinceItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
    @Deprecated
    public static ProvinceItemBinding bind(View view, Object bindingComponent) {
        return (ProvinceItemBinding) bind(bindingComponent, view, AppResources.LayoutIds.ng_province_item);
    }
}
