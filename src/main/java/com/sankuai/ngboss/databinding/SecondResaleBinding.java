/*
 * Gives typed access to six views of a layout: a title text, a web view, a button, a row layout, a
 * divider line and the root constraint layout. It declares no bindable variables, so callers fill
 * and wire these views themselves.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dianping.titans.widget.TitansWebView;

public abstract class SecondResaleBinding extends ViewDataBinding {
  public final View divider;

  public final LinearLayout appealLayout;

  public final ConstraintLayout rootLayout;

  public final Button knowButton;

  public final TitansWebView webView;

  public final TextView titleText;

  /**
   * The views arrive resolved by the subclass and are stored once in final fields.
   */
  protected SecondResaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayout appealLayout, ConstraintLayout rootLayout, Button knowButton,
      TitansWebView webView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.appealLayout = appealLayout;
    this.rootLayout = rootLayout;
    this.knowButton = knowButton;
    this.webView = webView;
    this.titleText = titleText;
  }
}
