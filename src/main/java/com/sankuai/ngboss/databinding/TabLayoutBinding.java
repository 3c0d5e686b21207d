/*
 * Exposes a tab bar and a report RecyclerView from one layout. A subclass finds both views and
 * passes them to the constructor, which keeps them as final fields.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.ngboss.ui.tablayout.NGTabLayout;

public abstract class TabLayoutBinding extends ViewDataBinding {

  // views
  public final NGTabLayout tabLayout;
  public final RecyclerView reportList;

  protected TabLayoutBinding(Object bindingComponent, View root, int localFieldCount,
      NGTabLayout tabLayout, RecyclerView reportList) {
    super(bindingComponent, root, localFieldCount);
    this.tabLayout = tabLayout;
    this.reportList = reportList;
  }
}
