/*
 * Holds a container layout and two description text views from a status layout, with no bindable
 * variables, so callers set the texts directly.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ServiceStatusBinding extends ViewDataBinding {
  public final RelativeLayout container;

  public final TextView descriptionText;

  public final TextView subDescriptionText;

  /**
   * The views arrive resolved by the subclass and are stored once.
   */
  protected ServiceStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, TextView descriptionText, TextView subDescriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.descriptionText = descriptionText;
    this.subDescriptionText = subDescriptionText;
  }
}
