/*
 * Wraps the ng_table_batch_set_men_code_item_layout row with typed references to its area name,
 * conflict tip, table name and editable table number. The static inflate without a component
 * forwards with DataBindingUtil.getDefaultComponent(), and the component overload inflates and
 * binds through ViewDataBinding.inflateInternal.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

public abstract class TableBatchSetMenCodeItemBinding extends ViewDataBinding {
    public final TextView areaNameText;
    public final TextView conflictTipText;
    public final TextView nameText;
    public final EditText tableNoEdit;

    /**
     * Assigns each view once; the fields are final, so a row's view references stay fixed for the
     * life of the binding.
     */
    protected TableBatchSetMenCodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView areaNameText, TextView conflictTipText, TextView nameText
        , EditText tableNoEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaNameText = areaNameText;
        this.conflictTipText = conflictTipText;
        this.nameText = nameText;
        this.tableNoEdit = tableNoEdit;
    }
    public static TableBatchSetMenCodeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TableBatchSetMenCodeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<TableBatchSetMenCodeItemBinding>inflateInternal(inflater, com.sankuai.ngboss.R.layout.ng_table_batch_set_men_code_item_layout, root, attachToRoot, component);
    }

}
