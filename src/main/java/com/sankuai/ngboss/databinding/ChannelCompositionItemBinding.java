/*
 * Declares the typed view fields and the single bindable variable for the
 * ng_home_channel_composition_item layout, and leaves to a concrete subclass, through the abstract
 * setState, how a state becomes view changes. Callers create it through inflate, which passes the
 * layout id and a binding component to ViewDataBinding.inflateInternal, and then set the state.
 * getState reads back the stored value.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.HomeViewStates;
import com.sankuai.ngboss.mainfeature.main.home.view.widget.FixRadioGroup;

public abstract class ChannelCompositionItemBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final LinearLayout legendContainer;

  public final AppCompatImageView fullscreenIcon;

  public final AppCompatImageView emptyIcon;

  public final PieChart pieChart;

  public final FixRadioGroup radioGroup;

  public final RecyclerView legendRecycler;

  public final RecyclerView itemRecycler;

  public final TextView tvClassify;

  public final AppCompatTextView classifyNameText;

  public final AppCompatTextView proportionText;

  public final TextView tvDetail;

  public final AppCompatTextView detailText;

  public final TextView tvTitle;

  @Bindable
  protected HomeViewStates.ViewState state;

  /**
   * The parameter order differs from the field order: after classifyNameText come detailText,
   * tvDetail and proportionText, so a subclass must follow this signature rather than the field
   * list; values are assigned by name.
   */
  protected ChannelCompositionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, LinearLayout legendContainer,
      AppCompatImageView fullscreenIcon, AppCompatImageView emptyIcon, PieChart pieChart,
      FixRadioGroup radioGroup, RecyclerView legendRecycler, RecyclerView itemRecycler,
      TextView tvClassify, AppCompatTextView classifyNameText, AppCompatTextView detailText,
      TextView tvDetail, AppCompatTextView proportionText, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.legendContainer = legendContainer;
    this.fullscreenIcon = fullscreenIcon;
    this.emptyIcon = emptyIcon;
    this.pieChart = pieChart;
    this.radioGroup = radioGroup;
    this.legendRecycler = legendRecycler;
    this.itemRecycler = itemRecycler;
    this.tvClassify = tvClassify;
    this.classifyNameText = classifyNameText;
    this.proportionText = proportionText;
    this.tvDetail = tvDetail;
    this.detailText = detailText;
    this.tvTitle = tvTitle;
  }

  public HomeViewStates.ViewState getState() {
    return state;
  }

  /**
   * Implementations are expected to store the value in state, since getState reads that field, and
   * to schedule a rebind.
   */
  public abstract void setState(HomeViewStates.ViewState state);

  /**
   * When attachToRoot is false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  public static ChannelCompositionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelCompositionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (ChannelCompositionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ng_home_channel_composition_item, root, attachToRoot, bindingComponent);
  }
}
