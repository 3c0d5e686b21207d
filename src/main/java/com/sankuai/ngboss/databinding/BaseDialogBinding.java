/*
 * Holds direct references to the four text views of a dialog layout so callers can reach them
 * without lookups. A subclass finds the views and passes them to the constructor, which stores
 * each one once as a final field.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

public abstract class BaseDialogBinding extends ViewDataBinding {

  // views
  public final AppCompatTextView message;
  public final AppCompatTextView title;
  public final AppCompatTextView closeButton;
  public final AppCompatTextView confirmButton;

  protected BaseDialogBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatTextView message, AppCompatTextView title, AppCompatTextView closeButton,
      AppCompatTextView confirmButton) {
    super(bindingComponent, root, localFieldCount);
    this.message = message;
    this.title = title;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
  }
}
