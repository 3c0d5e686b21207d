/*
 * Abstract binding for the setting tab fragment layout, exposing a content frame and a list as
 * final fields. The static inflate helpers inflate the layout through the data binding library and
 * cast the result to this type. The three-argument form fills in the default binding component.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sankuai.ngboss.R;

public abstract class StoreParamsSettingTabFragmentBinding extends ViewDataBinding {

  public final FrameLayout contentFrame;
  public final RecyclerView recyclerView;

  protected StoreParamsSettingTabFragmentBinding(final Object bindingComponent, final View root,
      final int localFieldCount, final FrameLayout contentFrame,
      final RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.contentFrame = contentFrame;
    this.recyclerView = recyclerView;
  }

  public static StoreParamsSettingTabFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreParamsSettingTabFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // attachToRoot decides whether the new tree joins root. The cast relies on the library picking
    // the binding registered for this layout.
    return (StoreParamsSettingTabFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ng_store_params_setting_tab_fragment, root, attachToRoot, bindingComponent);
  }
}
