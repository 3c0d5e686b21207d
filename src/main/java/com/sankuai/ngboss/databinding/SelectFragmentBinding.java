/*
 * Abstract binding for the ng_select_fragment layout. It exposes the select view, select-all
 * checkbox, confirm and ok buttons, note row and an included empty-layout binding as final fields.
 * It holds no bindable data. The static inflate methods inflate the layout through
 * ViewDataBinding.inflateInternal and cast the result, which a subclass such as
 * SelectFragmentWithEmptyBinding provides.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.ui.select.NGCheckBox;
import com.sankuai.ngboss.ui.select.NGSelectView;

public abstract class SelectFragmentBinding extends ViewDataBinding {
  public final Button confirmButton;
  public final LinearLayout okButton;
  public final LinearLayout noteLayout;
  /**
   * This is a nested binding for the included empty layout, not a plain view; the subclass
   * forwards invalidation, pending checks and the lifecycle owner to it.
   */
  public final CommonEmptyLayoutBinding emptyLayout;
  public final NGCheckBox selectAllBox;
  public final NGSelectView selectView;
  public final TextView noteText;

  protected SelectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, LinearLayout okButton, LinearLayout noteLayout,
      CommonEmptyLayoutBinding emptyLayout, NGCheckBox selectAllBox, NGSelectView selectView,
      TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.okButton = okButton;
    this.noteLayout = noteLayout;
    this.emptyLayout = emptyLayout;
    this.selectAllBox = selectAllBox;
    this.selectView = selectView;
    this.noteText = noteText;
  }

  public static SelectFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default binding component to the overload below.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; the cast holds only if the
    // layout maps to a SelectFragmentBinding subclass.
    return (SelectFragmentBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_select_fragment, root, attachToRoot, bindingComponent);
  }
}
