/*
 * Declares the views of the table manager screen: the body, the category and table lists, the
 * bottom tabs and the dish-menu state banner. It also holds the bindable view model whose business
 * data drives the body's visibility. A subclass passes every view in from its mapped slots and
 * reads viewModel on each rebind.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.table.viewmodel.TableManagerViewModel;

public abstract class TableManagerBinding extends ViewDataBinding {
  public final LinearLayout bodyLayout;

  public final Button dishMenuNoticeButton;

  public final ImageView dishMenuStateImage;

  public final LinearLayout dishMenuStateView;

  public final LinearLayout bottomTabs;

  public final RecyclerView categoryList;

  public final LinearLayout tableContentLayout;

  public final RelativeLayout addTableTab;

  public final LinearLayout areaManagerTab;

  public final LinearLayout batchTab;

  public final RecyclerView tablesList;

  public final TextView dishMenuStateText;

  /**
   * It is marked bindable so the binding can be notified when it changes. The subclass reads it
   * once per executeBindings pass and treats null as business mode 0.
   */
  @Bindable
  protected TableManagerViewModel viewModel;

  /**
   * One local field is reserved, because the subclass uses slot 0 for the view model's businesses
   * LiveData.
   */
  protected TableManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bodyLayout, Button dishMenuNoticeButton, ImageView dishMenuStateImage,
      LinearLayout dishMenuStateView, LinearLayout bottomTabs, RecyclerView categoryList,
      LinearLayout tableContentLayout, RelativeLayout addTableTab, LinearLayout areaManagerTab,
      LinearLayout batchTab, RecyclerView tablesList, TextView dishMenuStateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyLayout = bodyLayout;
    this.dishMenuNoticeButton = dishMenuNoticeButton;
    this.dishMenuStateImage = dishMenuStateImage;
    this.dishMenuStateView = dishMenuStateView;
    this.bottomTabs = bottomTabs;
    this.categoryList = categoryList;
    this.tableContentLayout = tableContentLayout;
    this.addTableTab = addTableTab;
    this.areaManagerTab = areaManagerTab;
    this.batchTab = batchTab;
    this.tablesList = tablesList;
    this.dishMenuStateText = dishMenuStateText;
  }
}
