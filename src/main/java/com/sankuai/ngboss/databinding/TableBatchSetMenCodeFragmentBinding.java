/*
 * Gives typed access to the bottom bar, next button and table list of the
 * ng_table_batch_set_men_code_fragment layout. The three-argument inflate passes the default
 * binding component to the four-argument one, which inflates the layout and returns the binding
 * through ViewDataBinding.inflateInternal.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

public abstract class TableBatchSetMenCodeFragmentBinding extends ViewDataBinding {
    public final LinearLayout bottomLayout;
    public final Button nextButton;
    public final RecyclerView tablesList;

    /**
     * Field values come from the implementation class, which picks them out of the mapped view
     * array; the order of parameters here decides which slot lands in which field.
     */
    protected TableBatchSetMenCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomLayout, Button nextButton, RecyclerView tablesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.nextButton = nextButton;
        this.tablesList = tablesList;
    }
    public static TableBatchSetMenCodeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TableBatchSetMenCodeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<TableBatchSetMenCodeFragmentBinding>inflateInternal(inflater, com.sankuai.ngboss.R.layout.ng_table_batch_set_men_code_fragment, root, attachToRoot, component);
    }

}
