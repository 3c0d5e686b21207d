/*
 * Holds the icon, title and detail views of a sales-tag item, along with the bindable SalesTagVO
 * shown in them. Callers inflate the item layout and then pass the tag object through
 * setParameterItem, which a subclass implements. getParameterItem returns the protected field,
 * which stays null until something assigns it.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.SalesTagVO;

public abstract class TagItemBinding extends ViewDataBinding {
  /**
   * It is annotated bindable so changes to it can be announced by its property id. This base class
   * never assigns it.
   */
  @Bindable
  protected SalesTagVO parameterItem;

  public final ImageView tagIcon;

  public final TextView titleText;

  public final TextView detailText;

  protected TagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tagIcon, TextView titleText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagIcon = tagIcon;
    this.titleText = titleText;
    this.detailText = detailText;
  }

  public abstract void setParameterItem(SalesTagVO parameterItem);

  public SalesTagVO getParameterItem() {
    return parameterItem;
  }

  public static TagItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, com.sankuai.ngboss.AppResources.LayoutIds.ng_tag_item, root, attachToRoot, bindingComponent);
  }
}
