/*
 * Abstract binding that keeps direct references to an icon image view and a title text view inside
 * a bound layout root, so callers reach them without looking them up.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextBinding extends ViewDataBinding {

  public final ImageView icon;
  public final TextView titleText;

  protected ImageTextBinding(final Object bindingComponent, final View root,
      final int localFieldCount, final ImageView icon, final TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
  }
}
