/*
 * Abstract binding for the store box detail fragment layout, exposing its list view and search box
 * as final fields. The static inflate pair builds the layout through the data binding library and
 * casts the result to this type. The three-argument form fills in the default binding component.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.view.widget.DishSearchEditBox;

public abstract class StoreParamsBoxDetailFragmentBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;
  public final DishSearchEditBox searchEditBox;

  protected StoreParamsBoxDetailFragmentBinding(final Object bindingComponent, final View root,
      final int localFieldCount, final RecyclerView recyclerView,
      final DishSearchEditBox searchEditBox) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.searchEditBox = searchEditBox;
  }

  public static StoreParamsBoxDetailFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreParamsBoxDetailFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Callers get the concrete subclass that the library registers for this layout resource.
    // attachToRoot decides whether the inflated tree is added to root.
    return (StoreParamsBoxDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ng_store_params_box_detail_fragment, root, attachToRoot, bindingComponent);
  }
}
