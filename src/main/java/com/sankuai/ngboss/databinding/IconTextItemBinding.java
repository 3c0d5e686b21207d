/*
 * Abstract binding holder for a layout with a RelativeLayout, two ImageViews and a TextView; it
 * declares no variables and no bind or inflate helpers, and only stores the four references a
 * subclass passes to its constructor.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class IconTextItemBinding extends ViewDataBinding {
  public final RelativeLayout root;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView label;

  protected IconTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, ImageView leftIcon, ImageView rightIcon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.label = label;
  }
}
