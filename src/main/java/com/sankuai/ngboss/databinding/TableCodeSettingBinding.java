/*
 * Holds typed references to the table code setting layout: area selection with its arrow, people
 * count, name prefix, sequence start and end inputs, excluded number selection, mnemonic start
 * field, table type row, save button and layout helpers. It declares no static inflate helpers;
 * its implementation class takes an already inflated root view.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class TableCodeSettingBinding extends ViewDataBinding {
    public final ImageView arrowIndicator;
    public final LinearLayout linearLayout;
    public final Button saveButton;
    public final Space space;
    public final com.sankuai.ngboss.ui.line.NGSingleLineEditView mnemonicStartEdit;
    public final TextView tableAreaSelectText;
    public final TextView excludeNumSelectText;
    public final EditText namePrefixEdit;
    public final EditText peopleNumEdit;
    public final EditText seqEndEdit;
    public final EditText seqStartEdit;
    public final com.sankuai.ngboss.ui.line.NGSingleLineView tableTypeView;

    /**
     * Receives twelve views in this parameter order; the implementation must pass its slots in the
     * same order, since views of the same type, such as the EditText inputs, would otherwise be
     * swapped without any cast error.
     */
    protected TableCodeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrowIndicator, LinearLayout linearLayout, Button saveButton, Space space, com.sankuai.ngboss.ui.line.NGSingleLineEditView mnemonicStartEdit
        , TextView tableAreaSelectText, TextView excludeNumSelectText, EditText namePrefixEdit
        , EditText peopleNumEdit, EditText seqEndEdit, EditText seqStartEdit
        , com.sankuai.ngboss.ui.line.NGSingleLineView tableTypeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIndicator = arrowIndicator;
        this.linearLayout = linearLayout;
        this.saveButton = saveButton;
        this.space = space;
        this.mnemonicStartEdit = mnemonicStartEdit;
        this.tableAreaSelectText = tableAreaSelectText;
        this.excludeNumSelectText = excludeNumSelectText;
        this.namePrefixEdit = namePrefixEdit;
        this.peopleNumEdit = peopleNumEdit;
        this.seqEndEdit = seqEndEdit;
        this.seqStartEdit = seqStartEdit;
        this.tableTypeView = tableTypeView;
    }


}
