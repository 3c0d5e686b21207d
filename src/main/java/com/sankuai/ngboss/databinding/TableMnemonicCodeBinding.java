/*
 * Holds the views of the table mnemonic code layout: area selection text, table name, people count
 * and mnemonic code inputs, the table type row, and a button container with save and
 * save-and-continue buttons. No inflate helpers are declared; the implementation class receives an
 * already inflated root view.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class TableMnemonicCodeBinding extends ViewDataBinding {
    public final LinearLayout buttonContainer;
    public final LinearLayout linearLayout;
    public final Button saveAddContinueButton;
    public final Button saveButton;
    public final TextView areaSelectText;
    public final EditText mnemonicCodeEdit;
    public final EditText peopleNumEdit;
    public final EditText tableNameEdit;
    public final com.sankuai.ngboss.ui.line.NGSingleLineView tableTypeView;

    /**
     * The nine arguments are assigned in order; two Buttons and three EditTexts share types, so a
     * swapped argument would compile and cast fine yet bind the wrong view.
     */
    protected TableMnemonicCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout buttonContainer, LinearLayout linearLayout, Button saveAddContinueButton
        , Button saveButton, TextView areaSelectText, EditText mnemonicCodeEdit
        , EditText peopleNumEdit, EditText tableNameEdit, com.sankuai.ngboss.ui.line.NGSingleLineView tableTypeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.linearLayout = linearLayout;
        this.saveAddContinueButton = saveAddContinueButton;
        this.saveButton = saveButton;
        this.areaSelectText = areaSelectText;
        this.mnemonicCodeEdit = mnemonicCodeEdit;
        this.peopleNumEdit = peopleNumEdit;
        this.tableNameEdit = tableNameEdit;
        this.tableTypeView = tableTypeView;
    }


}
