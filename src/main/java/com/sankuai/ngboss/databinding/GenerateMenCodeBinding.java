/*
 * Holds typed references to the bottom button bar, next button and single-line edit view of the
 * mnemonic-code layout, and inflates that layout into a binding. The three-argument inflate passes
 * the default binding component to the four-argument form, and the subclass fills the three view
 * fields in its constructor.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sankuai.ngboss.ui.line.NGSingleLineEditView;

public abstract class GenerateMenCodeBinding extends ViewDataBinding {
  public final LinearLayout bottomButtonLayout;

  public final Button nextButton;

  public final NGSingleLineEditView mnemonicCodeView;

  /**
   * The local field count goes to ViewDataBinding and sets how many observable slots the binding
   * can track; the subclass passes 0.
   */
  protected GenerateMenCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomButtonLayout, Button nextButton,
      NGSingleLineEditView mnemonicCodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtonLayout = bottomButtonLayout;
    this.nextButton = nextButton;
    this.mnemonicCodeView = mnemonicCodeView;
  }

  public static GenerateMenCodeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenerateMenCodeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, com.sankuai.ngboss.AppResources.LayoutIds.ng_table_generate_men_code_fragment, root, attachToRoot, bindingComponent);
  }
}
