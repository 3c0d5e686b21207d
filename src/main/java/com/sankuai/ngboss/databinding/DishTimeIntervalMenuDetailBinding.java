/*
 * Binds a TimeMenuDetailTO to a read-only detail screen for a time-interval menu. setMenuDetail
 * and invalidateAll set dirty bits and request a rebind. executeBindings then reads the detail,
 * its nested TimeMenuItemTO and that item's MultiSaleTime, derives texts and visibilities from
 * them, and writes them into the views. Model values update when bit 1 (detail set) or bit 2 (full
 * refresh) is pending, while the switch's bold style and title are written only on a full refresh.
 * Access to the flags holds the binding's own lock.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MultiSaleTime;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeMenuDetailTO;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeMenuItemTO;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.SaleWeekConverter;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

public class DishTimeIntervalMenuDetailBinding extends TimeMenuDetailBindingBase {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps three view ids to slots 14 to 16 of the bindings array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private final ScrollView mboundView0;
  private final LinearLayout mboundView10;
  private final TextView mboundView11;
  private final LinearLayout mboundView12;
  private final TextView mboundView13;
  private final TextView mboundView2;
  private final TextView mboundView3;
  private final LinearLayout mboundView4;
  private final TextView mboundView5;
  private final LinearLayout mboundView6;
  private final TextView mboundView7;
  private final LinearLayout mboundView8;
  private final TextView mboundView9;
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(AppResources.ViewIds.ng_switch_container, 14);
    sViewsWithIds.put(AppResources.ViewIds.title, 15);
    sViewsWithIds.put(AppResources.ViewIds.ng_time_interval_menu_create_rcv, 16);
  }

  public DishTimeIntervalMenuDetailBinding(DataBindingComponent bindingComponent, View root) {
    // The array has 17 slots, indices 0 to 16. bindings[1] is the enable switch handed to the base
    // class, and slots 2 to 13 hold the rows and texts bound below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private DishTimeIntervalMenuDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[14], (NGSwitchLineView) bindings[1],
        (RecyclerView) bindings[16], (TextView) bindings[15]);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (LinearLayout) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (LinearLayout) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (TextView) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (LinearLayout) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.enableSwitch.setTag(null);
    setRootTag(root);
    // The first pass runs with only the full-refresh bit, so the views are filled from whatever
    // menuDetail holds at that time, often null.
    invalidateAll();
  }

  /**
   * Plain assignment drops a pending detail bit, but bit 2 sits inside mask 3, so every
   * model-driven view is still rebound.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void setMenuDetail(TimeMenuDetailTO menuDetail) {
    // The field is set before bit 1 is marked, so the scheduled pass reads the new detail;
    // listeners are notified under BR.item.
    this.menuDetail = menuDetail;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and clear under the lock, so a setMenuDetail call made during this pass sets a
      // new bit and gets its own pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    TimeMenuDetailTO menuDetail = this.menuDetail;
    int mMenuDetailExcludeStrIsNullViewGONEViewVISIBLE = View.VISIBLE;
    String mMenuDetailExcludeStr = null;
    int mMenuDetailForceStrIsNullViewGONEViewVISIBLE = View.VISIBLE;
    int mMenuDetailMenuCategoryViewGONEViewVISIBLE = View.VISIBLE;
    String mMenuDetailForceText = null;
    String mMenuDetailMenuNameText = null;
    String mMenuDetailMenuIdText = null;
    String mMenuDetailMultiSaleTimeRangeStr = null;
    String mMenuDetailSaleWeekText = null;
    String mMenuDetailSaleTime = null;
    boolean mMenuDetailMenuEnabled = false;
    if ((dirtyFlags & 3L) != 0) {
      TimeMenuItemTO mMenuDetailMenu = null;
      String mMenuDetailForceStr = null;
      boolean mMenuDetailMenuCategory = false;
      if (menuDetail != null) {
        // The force string is read twice: one copy decides the row's visibility, the other is the
        // text shown in it.
        mMenuDetailMenu = menuDetail.getMenu();
        mMenuDetailForceStr = menuDetail.getForceStr();
        mMenuDetailMenuCategory = menuDetail.getMenuCategory();
        mMenuDetailExcludeStr = menuDetail.getExcludeStr();
        mMenuDetailForceText = menuDetail.getForceStr();
        mMenuDetailSaleTime = menuDetail.getSaleTime();
        mMenuDetailMultiSaleTimeRangeStr = menuDetail.multiSaleTimeRangeStr();
      }
      Long mMenuDetailPoiMenuId = null;
      Integer mMenuDetailStatus = null;
      MultiSaleTime mMenuDetailMultiSaleTime = null;
      // Name, id, status and sale week come from the nested menu. When the detail or its menu is
      // null, they stay null and fall back below.
      if (mMenuDetailMenu != null) {
        mMenuDetailPoiMenuId = mMenuDetailMenu.getPoiMenuId();
        mMenuDetailStatus = mMenuDetailMenu.getStatus();
        mMenuDetailMenuNameText = mMenuDetailMenu.getName();
        mMenuDetailMultiSaleTime = mMenuDetailMenu.getMultiSaleTime();
      }
      // The exclude and force rows are shown only when StringUtils.isEmpty reports their strings
      // as non-empty; otherwise they are GONE.
      boolean mMenuDetailForceStrIsNull = StringUtils.isEmpty(mMenuDetailForceStr);
      boolean mMenuDetailExcludeStrIsNull = StringUtils
          .isEmpty(mMenuDetailExcludeStr);
      if ((dirtyFlags & 3L) != 0) {
        if (mMenuDetailForceStrIsNull) {
          dirtyFlags |= 128L;
        } else {
          dirtyFlags |= 64L;
        }
      }
      if ((dirtyFlags & 3L) != 0) {
        if (mMenuDetailMenuCategory) {
          dirtyFlags |= 8L;
        } else {
          dirtyFlags |= 4L;
        }
      }
      if ((dirtyFlags & 3L) != 0) {
        if (mMenuDetailExcludeStrIsNull) {
          dirtyFlags |= 32L;
        } else {
          dirtyFlags |= 16L;
        }
      }
      // safeUnbox turns null into 0. A missing menu therefore shows the id text "0", and because
      // status 0 counts as enabled, the switch is on.
      long mMenuDetailPoiMenuIdUnboxed = ViewDataBinding.safeUnbox(mMenuDetailPoiMenuId);
      int mMenuDetailStatusUnboxed = ViewDataBinding.safeUnbox(mMenuDetailStatus);
      mMenuDetailForceStrIsNullViewGONEViewVISIBLE = mMenuDetailForceStrIsNull ? View.GONE : View.VISIBLE;
      // One flag hides three rows. When getMenuCategory is true, mboundView4, 6 and 8 (sale time
      // range, week and sale time) become GONE, while their texts are still set.
      mMenuDetailMenuCategoryViewGONEViewVISIBLE = mMenuDetailMenuCategory ? View.GONE : View.VISIBLE;
      mMenuDetailExcludeStrIsNullViewGONEViewVISIBLE = mMenuDetailExcludeStrIsNull ? View.GONE : View.VISIBLE;
      String mMenuDetailSaleWeek = null;
      if (mMenuDetailMultiSaleTime != null) {
        mMenuDetailSaleWeek = mMenuDetailMultiSaleTime.getSaleWeek();
      }
      mMenuDetailMenuIdText = String.valueOf(mMenuDetailPoiMenuIdUnboxed);
      // Only status 0 turns the switch on; for example, status 1 leaves it off.
      mMenuDetailMenuEnabled = mMenuDetailStatusUnboxed == 0;
      // The raw sale week string is converted for display. It is null when the menu or its
      // MultiSaleTime is missing.
      mMenuDetailSaleWeekText = SaleWeekConverter.Companion.toWeekText(mMenuDetailSaleWeek);
    }
    if ((dirtyFlags & 3L) != 0) {
      this.mboundView10.setVisibility(mMenuDetailExcludeStrIsNullViewGONEViewVISIBLE);
      TextViewBindingAdapter.setText(this.mboundView11, mMenuDetailExcludeStr);
      this.mboundView12.setVisibility(mMenuDetailForceStrIsNullViewGONEViewVISIBLE);
      TextViewBindingAdapter.setText(this.mboundView13, mMenuDetailForceText);
      TextViewBindingAdapter.setText(this.mboundView2, mMenuDetailMenuNameText);
      TextViewBindingAdapter.setText(this.mboundView3, mMenuDetailMenuIdText);
      this.mboundView4.setVisibility(mMenuDetailMenuCategoryViewGONEViewVISIBLE);
      TextViewBindingAdapter.setText(this.mboundView5, mMenuDetailMultiSaleTimeRangeStr);
      this.mboundView6.setVisibility(mMenuDetailMenuCategoryViewGONEViewVISIBLE);
      TextViewBindingAdapter.setText(this.mboundView7, mMenuDetailSaleWeekText);
      this.mboundView8.setVisibility(mMenuDetailMenuCategoryViewGONEViewVISIBLE);
      TextViewBindingAdapter.setText(this.mboundView9, mMenuDetailSaleTime);
      // The switch follows the menu status on every model pass. This binding sets no listener, so
      // a user toggle is not written back to the detail.
      NGSwitchLineView.setSwitch(this.enableSwitch, mMenuDetailMenuEnabled);
    }
    // Bold style and title are fixed and applied only on a full refresh.
    if ((dirtyFlags & 2L) != 0) {
      NGSwitchLineView.setTextBold(this.enableSwitch, true);
      NGSwitchLineView.setTitle(this.enableSwitch, "启用菜单");
    }
  }

  /**
   * Nothing is observed field by field, so a change inside the detail object does not rebind until
   * setMenuDetail or invalidateAll is called.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
