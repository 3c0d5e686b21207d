/*
 * Declares the views of the table type form: an area selector with its arrow, inputs for mnemonic
 * code, people count and table-name length, a save button with its container, and a single-line
 * type view. A subclass passes each view in from its mapped slots, and this base class only stores
 * them.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.ui.line.NGSingleLineView;

public abstract class TableTypeBindingBase extends ViewDataBinding {
  public final LinearLayout buttonContainer;

  public final ImageView arrowIndicator;

  public final LinearLayout contentLayout;

  public final Button saveButton;

  public final TextView areaSelectText;

  public final EditText mnemonicCodeInput;

  public final EditText peopleNumInput;

  public final EditText tableNameLengthInput;

  public final NGSingleLineView tableTypeView;

  /**
   * The parameter order differs from the slot order the subclass uses, so each argument must be
   * matched by type and name rather than by its position in the layout.
   */
  protected TableTypeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonContainer, ImageView arrowIndicator, LinearLayout contentLayout,
      Button saveButton, TextView areaSelectText, EditText mnemonicCodeInput,
      EditText peopleNumInput, EditText tableNameLengthInput, NGSingleLineView tableTypeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.arrowIndicator = arrowIndicator;
    this.contentLayout = contentLayout;
    this.saveButton = saveButton;
    this.areaSelectText = areaSelectText;
    this.mnemonicCodeInput = mnemonicCodeInput;
    this.peopleNumInput = peopleNumInput;
    this.tableNameLengthInput = tableNameLengthInput;
    this.tableTypeView = tableTypeView;
  }
}
