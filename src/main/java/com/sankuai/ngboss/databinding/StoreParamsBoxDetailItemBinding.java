/*
 * Abstract binding for one row of the box detail list. It exposes a divider and three text views
 * and keeps two bindable variables: a box detail record and an Integer position. It declares
 * setters that subclasses implement to store those variables and schedule a rebind. Static inflate
 * helpers build the row layout and cast it to this type.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.setting.model.StoreBoxDetailTO;

public abstract class StoreParamsBoxDetailItemBinding extends ViewDataBinding {

  public final View line;
  public final TextView poiNameText;
  public final TextView positionText;
  public final TextView boxNameText;
  /**
   * Source of the poi name and box name texts. It is set through setStoreBoxDetail, and when it is
   * null both texts receive null.
   */
  @Bindable
  protected StoreBoxDetailTO storeBoxDetail;
  /**
   * Shown through its toString; a null position passes null to the position text.
   */
  @Bindable
  protected Integer position;

  protected StoreParamsBoxDetailItemBinding(final Object bindingComponent, final View root,
      final int localFieldCount, final View line, final TextView poiNameText,
      final TextView positionText, final TextView boxNameText) {
    super(bindingComponent, root, localFieldCount);
    this.line = line;
    this.poiNameText = poiNameText;
    this.positionText = positionText;
    this.boxNameText = boxNameText;
  }

  public static StoreParamsBoxDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreParamsBoxDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (StoreParamsBoxDetailItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ng_store_params_box_detail_item, root, attachToRoot, bindingComponent);
  }

  public abstract void setStoreBoxDetail(
      StoreBoxDetailTO storeBoxDetail);

  public abstract void setPosition(Integer position);
}
