/*
 * Holds typed references to the views of a main fragment screen as final fields of a data binding
 * base, with no variables and no static bind or inflate helpers. The field types show a bottom
 * MainTabView, a content FrameLayout, a store app bar with a PoiSelectorDisplayView title, a time
 * filter row with previous and next icons, an assistant area, a scan entry and an introduction
 * ViewPager. A subclass locates each view and passes it to the constructor, which stores each one
 * in its field. All fields are final, so the set of views is fixed once the binding is
 * constructed.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.Space;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.main.poiselector.model.PoiSelectorDisplayView;
import com.sankuai.ngboss.mainfeature.main.view.MainTabView;

/**
 * Being abstract with a protected constructor, it can only be created through a subclass such as
 * MainFragmentBindingImpl2.
 */
public abstract class MainFragmentBinding2 extends ViewDataBinding {
  @NonNull
    public final MainTabView bottomTabs;

  /**
   * Receives the view with id content; the field name does not match the id, so search by type or
   * slot when tracing it.
   */
  @NonNull
    public final FrameLayout contentFrame;

  @NonNull
    public final AppCompatImageView compareQuestionIcon;

  @NonNull
    public final LinearLayout timeFilterLayout;

  /**
   * This is not the binding root. The subclass keeps the outer FrameLayout in its own private
   * field and passes this ConstraintLayout from slot 1.
   */
  @NonNull
    public final ConstraintLayout mainRoot;

  @NonNull
    public final ImageView assistantCloseIcon;

  @NonNull
    public final LinearLayout assistantContainer;

  @NonNull
    public final TextView assistantQuestionText;

  @NonNull
    public final ImageView assistantImage;

  @NonNull
    public final ImageView scanIcon;

  @NonNull
    public final LinearLayout assistantLayout;

  @NonNull
    public final LinearLayout endLayout;

  @NonNull
    public final LinearLayout scanLayout;

  /**
   * Comes from the view with id ng_main_fragment_introduction, which is the last slot in the
   * subclass map.
   */
  @NonNull
    public final ViewPager introductionPager;

  @NonNull
    public final LinearLayout roleCustomLayout;

  @NonNull
    public final AppCompatTextView roleNameText;

  @NonNull
    public final Space poiSpace;

  @NonNull
    public final LinearLayout storeAppBar;

  @NonNull
    public final AppCompatImageView storeArrowIcon;

  /**
   * A project-specific view type, so the subclass's cast to it fails if the layout places a
   * different view under store_poi_title.
   */
  @NonNull
    public final PoiSelectorDisplayView storePoiTitle;

  @NonNull
    public final AppCompatTextView storeTagText;

  @NonNull
    public final AppCompatTextView storeTitleText;

  @NonNull
    public final AppCompatTextView timeFilterText;

  @NonNull
    public final AppCompatTextView compareModeText;

  @NonNull
    public final AppCompatImageView nextIcon;

  @NonNull
    public final AppCompatImageView previousIcon;

  /**
   * Takes twenty-six views and assigns each one to the field of the same name. Parameter order
   * must stay in step with the argument list in the subclass, because the views are passed by
   * position only.
   */
  protected MainFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
    MainTabView bottomTabs, FrameLayout contentFrame, AppCompatImageView compareQuestionIcon,
      LinearLayout timeFilterLayout, ConstraintLayout mainRoot, ImageView assistantCloseIcon,
      LinearLayout assistantContainer, TextView assistantQuestionText, ImageView assistantImage,
      ImageView scanIcon, LinearLayout assistantLayout, LinearLayout endLayout,
      LinearLayout scanLayout, ViewPager introductionPager, LinearLayout roleCustomLayout,
      AppCompatTextView roleNameText, Space poiSpace, LinearLayout storeAppBar,
      AppCompatImageView storeArrowIcon, PoiSelectorDisplayView storePoiTitle,
      AppCompatTextView storeTagText, AppCompatTextView storeTitleText,
      AppCompatTextView timeFilterText, AppCompatTextView compareModeText,
      AppCompatImageView nextIcon, AppCompatImageView previousIcon) {
    // The subclass passes 0 for _localFieldCount, which matches its onFieldChange that tracks
    // nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTabs = bottomTabs;
    this.contentFrame = contentFrame;
    this.compareQuestionIcon = compareQuestionIcon;
    this.timeFilterLayout = timeFilterLayout;
    this.mainRoot = mainRoot;
    this.assistantCloseIcon = assistantCloseIcon;
    this.assistantContainer = assistantContainer;
    this.assistantQuestionText = assistantQuestionText;
    this.assistantImage = assistantImage;
    this.scanIcon = scanIcon;
    this.assistantLayout = assistantLayout;
    this.endLayout = endLayout;
    this.scanLayout = scanLayout;
    this.introductionPager = introductionPager;
    this.roleCustomLayout = roleCustomLayout;
    this.roleNameText = roleNameText;
    this.poiSpace = poiSpace;
    this.storeAppBar = storeAppBar;
    this.storeArrowIcon = storeArrowIcon;
    this.storePoiTitle = storePoiTitle;
    this.storeTagText = storeTagText;
    this.storeTitleText = storeTitleText;
    this.timeFilterText = timeFilterText;
    this.compareModeText = compareModeText;
    this.nextIcon = nextIcon;
    this.previousIcon = previousIcon;
  }
}
