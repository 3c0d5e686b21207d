/*
 * Wraps the second-screen settings layout: seven view fields for two switch rows, an interval row,
 * a picture grid and a store header, plus four bindable variables. The handler answers version
 * checks and takes tag clicks, and the view model saves settings. The transfer object holds both
 * switch states, and switchValue turns editing on or off. Callers inflate through the static
 * helpers and then set the variables; the subclass maps them onto the views.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.setting.model.SecondScreenTO;
import com.sankuai.ngboss.mainfeature.setting.vm.screen.ScreenSettingFragment;
import com.sankuai.ngboss.mainfeature.setting.vm.screen.ScreenSettingViewModel;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

public abstract class ScreenSettingFragmentBinding extends ViewDataBinding {
  /**
   * Decides whether each low-version tag shows and receives the clicks on both tags.
   */
  @Bindable
  protected ScreenSettingFragment screenSettingHandler;

  /**
   * Used only for its save action, which the report button triggers.
   */
  @Bindable
  protected ScreenSettingViewModel screenSettingViewModel;

  /**
   * Holds the checked state of both switch rows; a null object reads as both off.
   */
  @Bindable
  protected SecondScreenTO secondScreenTO;

  /**
   * Null counts as false, which disables editing and hides the picture title.
   */
  @Bindable
  protected Boolean switchValue;

  public final NGSwitchLineView orderContentSwitch;

  public final RecyclerView pictureGrid;

  public final NGSwitchLineView orderPayQrSwitch;

  public final NGSingleLineView intervalOption;

  public final ImageView storeLogo;

  public final TextView storeName;

  public final TextView storeTitle;

  /**
   * The views arrive resolved from the bindings array, in the order the subclass passes them.
   */
  protected ScreenSettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NGSwitchLineView orderContentSwitch, RecyclerView pictureGrid, NGSwitchLineView orderPayQrSwitch,
      NGSingleLineView intervalOption, ImageView storeLogo, TextView storeName, TextView storeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderContentSwitch = orderContentSwitch;
    this.pictureGrid = pictureGrid;
    this.orderPayQrSwitch = orderPayQrSwitch;
    this.intervalOption = intervalOption;
    this.storeLogo = storeLogo;
    this.storeName = storeName;
    this.storeTitle = storeTitle;
  }

  public abstract void setScreenSettingHandler(ScreenSettingFragment screenSettingHandler);

  public abstract void setScreenSettingViewModel(ScreenSettingViewModel screenSettingViewModel);

  public abstract void setSecondScreenTO(SecondScreenTO secondScreenTO);

  public abstract void setSwitchValue(Boolean switchValue);

  public static ScreenSettingFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScreenSettingFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the fixed settings layout and returns the binding created for it.
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_screen_setting_fragment, root, attachToRoot, component);
  }
}
