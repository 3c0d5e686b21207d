/*
 * Abstract binding for the store params setting fragment layout, exposing a content frame and a
 * tab layout as final fields. Static inflate helpers create the layout through the data binding
 * library and cast it to this type. The three-argument form passes DataBindingUtil's default
 * component.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.ui.tablayout.NGTabLayout;

public abstract class StoreParamsSettingFragmentBinding extends ViewDataBinding {

  public final FrameLayout contentFrame;
  public final NGTabLayout tabLayout;

  protected StoreParamsSettingFragmentBinding(final Object bindingComponent, final View root,
      final int localFieldCount, final FrameLayout contentFrame, final NGTabLayout tabLayout) {
    super(bindingComponent, root, localFieldCount);
    this.contentFrame = contentFrame;
    this.tabLayout = tabLayout;
  }

  public static StoreParamsSettingFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreParamsSettingFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The returned binding is the concrete class the library registers for this layout resource;
    // attachToRoot decides whether the tree joins root.
    return (StoreParamsSettingFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ng_store_params_setting_fragment, root, attachToRoot, bindingComponent);
  }
}
