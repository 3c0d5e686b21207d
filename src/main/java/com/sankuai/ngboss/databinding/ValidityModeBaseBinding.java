/*
 * Abstract binding for a validity-mode dialog layout. It exposes two NGCheckBox options, each with
 * a title and a description TextView, plus cancel and title TextViews, as final fields. It holds
 * no bindable data, so callers drive the checkboxes and texts directly through these fields.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ngboss.ui.select.NGCheckBox;

public abstract class ValidityModeBaseBinding extends ViewDataBinding {
  public final NGCheckBox advancedCheckBox;
  public final NGCheckBox expedienceCheckBox;
  public final TextView advancedDescView;
  public final TextView advancedTitleView;
  public final TextView expedienceDescView;
  public final TextView expedienceTitleView;
  public final TextView cancelView;
  public final TextView titleView;

  /**
   * Each view reference is assigned once here and cannot be reassigned later.
   */
  protected ValidityModeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NGCheckBox advancedCheckBox, NGCheckBox expedienceCheckBox, TextView advancedDescView,
      TextView advancedTitleView, TextView expedienceDescView, TextView expedienceTitleView,
      TextView cancelView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedCheckBox = advancedCheckBox;
    this.expedienceCheckBox = expedienceCheckBox;
    this.advancedDescView = advancedDescView;
    this.advancedTitleView = advancedTitleView;
    this.expedienceDescView = expedienceDescView;
    this.expedienceTitleView = expedienceTitleView;
    this.cancelView = cancelView;
    this.titleView = titleView;
  }
}
