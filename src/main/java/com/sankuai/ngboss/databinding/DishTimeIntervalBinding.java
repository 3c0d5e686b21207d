/*
 * Binds a TimeIntervalMenuModifyFragment to the time-interval menu form. The constructor places
 * the inflated layout's views into fields. invalidateAll and setTimeInterval set dirty bits and
 * request a rebind, and executeBindings applies the pending changes later. Bit 1 of mDirtyFlags
 * means the fragment was set and bit 2 means a full refresh. Fragment-driven texts and
 * visibilities update when either bit is pending, while fixed titles, hints, colors and the switch
 * state are written only on a full refresh. Every read and write of the flags holds the binding's
 * own lock, so a setter that races a binding pass leaves its bit for the next pass.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.dish.view.timeinterval.TimeIntervalMenuModifyFragment;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

public class DishTimeIntervalBinding extends DishTimeIntervalMenuCreateBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to fixed slots 16 to 24 of the bindings array, so each view found by id lands in
   * the slot the private constructor casts it from.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private final RelativeLayout mboundView0;
  private final TextView mboundView10;
  private final LinearLayout mboundView11;
  private final TextView mboundView12;
  private final LinearLayout mboundView13;
  private final TextView mboundView14;
  private final TextView mboundView8;
  private final TextView mboundView9;
  /**
   * Starts with every bit set, but the constructor's invalidateAll call replaces the value with 2
   * before any binding pass runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(AppResources.ViewIds.ng_dish_time_interval_manage_dish, 22);
    sViewsWithIds.put(AppResources.ViewIds.ng_dish_time_interval_manage_dish_title, 21);
    sViewsWithIds.put(AppResources.ViewIds.ng_dish_time_interval_menu_belong_container, 20);
    sViewsWithIds.put(AppResources.ViewIds.ng_dish_time_interval_menu_code_container, 19);
    sViewsWithIds.put(AppResources.ViewIds.ng_dish_time_interval_menu_create_ensure, 24);
    sViewsWithIds.put(AppResources.ViewIds.ng_dish_time_interval_scrollview, 16);
    sViewsWithIds.put(AppResources.ViewIds.ng_menu_type, 18);
    sViewsWithIds.put(AppResources.ViewIds.ng_menu_type_edit, 17);
    sViewsWithIds.put(AppResources.ViewIds.ng_time_interval_menu_create_rcv, 23);
  }

  public DishTimeIntervalBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns a 25-slot array, indices 0 to 24, which the private constructor reads
    // slot by slot; the count must reach the highest slot used, 24.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private DishTimeIntervalBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast to the type the base class expects, so a layout whose view at a slot has a
    // different type fails with ClassCastException at construction.
    super(bindingComponent, root, 0, (TextView) bindings[22], (TextView) bindings[21],
        (NGSingleLineEditView) bindings[3], (LinearLayout) bindings[20],
        (NGSingleLineEditView) bindings[2], (LinearLayout) bindings[19], (Button) bindings[24],
        (NGSingleLineEditView) bindings[1], (NGSwitchLineView) bindings[15],
        (NGSingleLineView) bindings[4], (ScrollView) bindings[16], (LinearLayout) bindings[7],
        (NGSingleLineView) bindings[5], (View) bindings[6], (LabelsView) bindings[18],
        (TextView) bindings[17], (RecyclerView) bindings[23]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the tag the layout placed on each bound view; the same step repeats for every field
    // and for the base-class views below.
    this.mboundView0.setTag(null);
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (LinearLayout) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (TextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (LinearLayout) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView14 = (TextView) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.belongView.setTag(null);
    this.menuCodeView.setTag(null);
    this.menuNameView.setTag(null);
    this.enableSwitch.setTag(null);
    this.priceSettingView.setTag(null);
    this.priceTypeView.setTag(null);
    this.saleTimeView.setTag(null);
    this.separatorView.setTag(null);
    // Records this binding on the root view.
    setRootTag(root);
    // Schedules the first pass with the full-refresh bit, so the constant attributes are applied
    // even before any fragment is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Plain assignment rather than OR drops a pending fragment bit, but bit 2 falls inside both
      // masks in executeBindings, so every view is still rebound.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until a pass clears the flags, and true again after any setter or
      // invalidateAll call.
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void setTimeInterval(TimeIntervalMenuModifyFragment timeInterval) {
    // The field is written before the dirty bit is set, so the pass requested below reads the new
    // fragment.
    this.timeInterval = timeInterval;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    // Listeners hear about BR.timeInterval right away, but the views change only when the
    // requested executeBindings pass runs.
    notifyPropertyChanged(BR.timeInterval);
    super.requestRebind();
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking a snapshot and clearing it under the lock means a setter called during this pass
      // sets a fresh bit and causes another pass, so its change is not lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    TimeIntervalMenuModifyFragment timeInterval = this.timeInterval;
    String mTimeIntervalCalculatePriceText = null;
    // With a null fragment every text is cleared and these rows stay visible.
    int mTimeIntervalExcludePeriodsVisibility = View.VISIBLE;
    String mTimeIntervalForceEffectDetailText = null;
    String mTimeIntervalSaleDateRangeText = null;
    int mTimeIntervalForceEffectVisibility = View.VISIBLE;
    String mTimeIntervalWeekText = null;
    String mTimeIntervalSaleTimePeriodText = null;
    String mTimeIntervalForceEffectTitle = null;
    String mTimeIntervalExcludePeriodsText = null;
    int mTimeIntervalSeparatorVisibility = View.VISIBLE;
    int mTimeIntervalPriceTypeVisibility = View.VISIBLE;
    // Mask 3 covers both the fragment bit and the full-refresh bit, so these values are recomputed
    // on either.
    if ((dirtyFlags & 3L) != 0) {
      boolean mTimeIntervalIsSaleTimeHidden = false;
      if (timeInterval != null) {
        mTimeIntervalExcludePeriodsVisibility = timeInterval.getExcludePeriodsVisibility();
        mTimeIntervalCalculatePriceText = timeInterval.getPriceTypeText();
        mTimeIntervalForceEffectDetailText = timeInterval.getForceEffectDetailText();
        mTimeIntervalSaleDateRangeText = timeInterval.getSaleDateRangeText();
        mTimeIntervalForceEffectVisibility = timeInterval.getForceEffectVisibility();
        mTimeIntervalWeekText = timeInterval.getWeekText();
        mTimeIntervalSaleTimePeriodText = timeInterval.getSaleTimePeriodsText();
        // This boolean is the only value that drives two views at once; the other getters feed one
        // view each.
        mTimeIntervalIsSaleTimeHidden = timeInterval.isSaleTimeHidden();
        mTimeIntervalForceEffectTitle = timeInterval.getForceEffectText();
        mTimeIntervalExcludePeriodsText = timeInterval.getExcludePeriodsText();
      }
      if ((dirtyFlags & 3L) != 0) {
        if (mTimeIntervalIsSaleTimeHidden) {
          dirtyFlags |= 8L;
          dirtyFlags |= 32L;
        } else {
          dirtyFlags |= 4L;
          dirtyFlags |= 16L;
        }
      }
      // The two rows swap. With isSaleTimeHidden true, the separator is VISIBLE and the price type
      // row is GONE. With false, including a null fragment, the separator is GONE and the price
      // type row is VISIBLE.
      mTimeIntervalSeparatorVisibility = mTimeIntervalIsSaleTimeHidden ? View.VISIBLE : View.GONE;
      mTimeIntervalPriceTypeVisibility = mTimeIntervalIsSaleTimeHidden ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView10, mTimeIntervalForceEffectTitle);
      this.mboundView11.setVisibility(mTimeIntervalExcludePeriodsVisibility);
      TextViewBindingAdapter.setText(this.mboundView12, mTimeIntervalExcludePeriodsText);
      this.mboundView13.setVisibility(mTimeIntervalForceEffectVisibility);
      TextViewBindingAdapter.setText(this.mboundView14, mTimeIntervalForceEffectDetailText);
      TextViewBindingAdapter.setText(this.mboundView8, mTimeIntervalSaleDateRangeText);
      TextViewBindingAdapter.setText(this.mboundView9, mTimeIntervalWeekText);
      NGSingleLineView.setText(this.priceSettingView, mTimeIntervalCalculatePriceText);
      this.priceTypeView.setVisibility(mTimeIntervalPriceTypeVisibility);
      // The sale period text goes into saleTimeView's hint, not its text.
      NGSingleLineView.setHint(this.saleTimeView, mTimeIntervalSaleTimePeriodText);
      this.separatorView.setVisibility(mTimeIntervalSeparatorVisibility);
    }
    // Constant attributes run only on a full refresh: the first pass after construction and any
    // pass after invalidateAll, never on a fragment change alone.
    if ((dirtyFlags & 2L) != 0) {
      // belongView and menuCodeView are made read-only and use the title color. Their titles are
      // literals, while the menu name view and the switch take theirs from string resources.
      NGSingleLineEditView.setEditable(this.belongView, false);
      NGSingleLineEditView.setTextColor(this.belongView,
          getColorFromResource(this.belongView, AppResources.ColorRes.NGTitleColor));
      NGSingleLineEditView.setTitle(this.belongView, "归属");
      NGSingleLineEditView.setEditable(this.menuCodeView, false);
      NGSingleLineEditView.setHint(this.menuCodeView, "请选择");
      NGSingleLineEditView.setTextColor(this.menuCodeView,
          getColorFromResource(this.menuCodeView, AppResources.ColorRes.NGTitleColor));
      NGSingleLineEditView.setTitle(this.menuCodeView, "菜单编码");
      NGSingleLineEditView.setHint(this.menuNameView,
          this.menuNameView.getResources()
              .getString(AppResources.StringRes.ng_dish_time_interval_input));
      NGSingleLineEditView.setTitle(this.menuNameView,
          this.menuNameView.getResources()
              .getString(AppResources.StringRes.ng_dish_time_interval_name));
      // The switch is set on and toggleable only here, so passes triggered by a fragment change
      // alone leave whatever state the user gave it.
      NGSwitchLineView.setSwitch(this.enableSwitch, true);
      NGSwitchLineView.setSwitchable(this.enableSwitch, true);
      NGSwitchLineView.setTitle(this.enableSwitch,
          this.enableSwitch.getResources()
              .getString(AppResources.StringRes.ng_dish_time_interval_enable));
      NGSingleLineView.setTitle(this.priceSettingView, "菜品价格设置");
      NGSingleLineView.setTextColor(this.saleTimeView,
          getColorFromResource(this.saleTimeView, AppResources.ColorRes.NGTitleColor));
      NGSingleLineView.setTitle(this.saleTimeView, "时段设置");
    }
  }

  /**
   * No observable fields are registered, so no field change triggers a rebind; only the setter and
   * invalidateAll do.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
