/*
 * Gives typed access to the six views of the ng_login_hq_poi_item row as final fields of a data
 * binding, for a view that is already inflated. A concrete subclass finds the views and passes
 * them to the protected constructor, which stores them. bind attaches to an existing view with the
 * default binding component by going through bindWithComponent.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Abstract with a protected constructor, so every instance comes from a subclass that has located
 * the six views.
 */
public abstract class LoginHqPoiItemBinding extends ViewDataBinding {
  @NonNull
    public final RelativeLayout hqItemContent;

  @NonNull
    public final LinearLayout loginPoiItem;

  @NonNull
    public final TextView orgCodeText;

  @NonNull
    public final TextView poiNameText;

  @NonNull
    public final TextView poiNoText;

  @NonNull
    public final ImageView poiSelectIcon;

  protected LoginHqPoiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout hqItemContent, LinearLayout loginPoiItem, TextView orgCodeText,
      TextView poiNameText, TextView poiNoText, ImageView poiSelectIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hqItemContent = hqItemContent;
    this.loginPoiItem = loginPoiItem;
    this.orgCodeText = orgCodeText;
    this.poiNameText = poiNameText;
    this.poiNoText = poiNoText;
    this.poiSelectIcon = poiSelectIcon;
  }

  @NonNull
  public static LoginHqPoiItemBinding bind(@NonNull View view) {
    // Goes through bindWithComponent so that both entry points share one layout id and one cast.
    // The default component comes from DataBindingUtil.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginHqPoiItemBinding bindWithComponent(@NonNull View view,
      @NonNull Object bindingComponent) {
    // The cast expects the binding created for ng_login_hq_poi_item to extend this class. If it
    // does not, the cast throws at run time.
    return (LoginHqPoiItemBinding)bind(bindingComponent, view, R.layout.ng_login_hq_poi_item);
  }
}
