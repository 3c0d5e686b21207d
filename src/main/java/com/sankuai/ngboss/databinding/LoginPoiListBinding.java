/*
 * Gives code typed access to the views of the ng_login_poi_list layout. The field types include a
 * search EditText, a RecyclerView list, a filter row with its icons and a CityFilterView popup.
 * Unlike the row bindings, this class creates the views itself: inflate takes a LayoutInflater and
 * an optional parent. The three-argument form forwards to the four-argument one with the default
 * binding component, and a subclass supplies the located views to the constructor.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.main.choosestore.view.CityFilterView;

public abstract class LoginPoiListBinding extends ViewDataBinding {
  @NonNull
    public final ImageView expandSelectedIcon;

  @NonNull
    public final ImageView expandUnselectedIcon;

  @NonNull
    public final ImageView foldIcon;

  @NonNull
    public final LinearLayout cityFilterLayout;

  @NonNull
    public final TextView searchCancelText;

  @NonNull
    public final EditText storeSearchInput;

  @NonNull
    public final View merchantListMask;

  @NonNull
    public final RecyclerView poiListView;

  @NonNull
   public final CityFilterView cityFilterPopup;

  /**
   * The layout's root LinearLayout is exposed here as a public field, unlike the row bindings,
   * which keep their root private in the subclass.
   */
  @NonNull
    public final LinearLayout rootLayout;

  @NonNull
    public final TextView cityFilterText;

  /**
   * Stores the eleven views in parameter order; which located view goes to which parameter is
   * decided by the subclass.
   */
  protected LoginPoiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView expandSelectedIcon, ImageView expandUnselectedIcon, ImageView foldIcon,
      LinearLayout cityFilterLayout, TextView searchCancelText, EditText storeSearchInput,
      View merchantListMask, RecyclerView poiListView, CityFilterView cityFilterPopup,
      LinearLayout rootLayout, TextView cityFilterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandSelectedIcon = expandSelectedIcon;
    this.expandUnselectedIcon = expandUnselectedIcon;
    this.foldIcon = foldIcon;
    this.cityFilterLayout = cityFilterLayout;
    this.searchCancelText = searchCancelText;
    this.storeSearchInput = storeSearchInput;
    this.merchantListMask = merchantListMask;
    this.poiListView = poiListView;
    this.cityFilterPopup = cityFilterPopup;
    this.rootLayout = rootLayout;
    this.cityFilterText = cityFilterText;
  }

  @NonNull
  public static LoginPoiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component from DataBindingUtil. parent may be null, and attachToParent
    // decides whether the inflated root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginPoiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // inflateInternal inflates ng_login_poi_list and returns its binding. The cast requires that
    // binding to extend this class.
    return (LoginPoiListBinding)ViewDataBinding.inflateInternal(inflater, com.sankuai.ngboss.R.layout.ng_login_poi_list, parent, attachToParent, bindingComponent);
  }
}
