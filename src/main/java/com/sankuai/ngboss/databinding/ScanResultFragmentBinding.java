/*
 * Gives typed access to the five views of the scan-result layout and declares no bindable
 * variables, so callers fill those views themselves. Static helpers inflate the fixed scan-result
 * layout, with or without an explicit binding component.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public abstract class ScanResultFragmentBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ConstraintLayout contentLayout;

  public final Button browserButton;

  public final TextView contentText;

  public final TextView urlText;

  /**
   * The views arrive already resolved by the subclass, and each final field is set once.
   */
  protected ScanResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout contentLayout, Button browserButton, TextView contentText,
      TextView urlText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.browserButton = browserButton;
    this.contentText = contentText;
    this.urlText = urlText;
  }

  public static ScanResultFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanResultFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the scan-result layout; with attachToRoot true, the inflated tree is added to root.
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_scan_result_fragment, root, attachToRoot, component);
  }
}
