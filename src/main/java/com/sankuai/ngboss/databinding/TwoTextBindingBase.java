/*
 * Abstract holder that keeps two TextView references supplied by a subclass and passes the
 * component, root view and observed-field count to ViewDataBinding; it has no variables or bind
 * helpers.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TwoTextBindingBase extends ViewDataBinding {
  public final TextView primaryText;

  public final TextView secondaryText;

  protected TwoTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
