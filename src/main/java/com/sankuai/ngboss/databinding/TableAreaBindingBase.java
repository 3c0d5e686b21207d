/*
 * Declares the table-area screen's views as public final fields and holds the bindable
 * TableAreaManagerFragment that subclasses read in executeBindings. The constructor stores the six
 * views after the ViewDataBinding superclass is built. setViewModel is left to the subclass, which
 * updates mViewModel and its dirty flags. The inflate helpers inflate the ng_table_area_fragment
 * layout with the default or a given binding component and cast to this type.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.table.tablearea.view.TableAreaManagerFragment;

public abstract class TableAreaBindingBase extends android.databinding.ViewDataBinding {
    public final LinearLayout titleLayout;

    public final LinearLayout operationLayout;

    public final RecyclerView tableAreaList;

    public final Button addButton;

    public final TextView rankText;

    public final TextView sellText;

    /**
     * Null until setViewModel is called; the subclass then treats businessMode as 0.
     */
    @Bindable
    protected TableAreaManagerFragment mViewModel;

    protected TableAreaBindingBase(Object bindingComponent, View root, int localFieldCount
        , LinearLayout titleLayout
        , LinearLayout operationLayout
        , RecyclerView tableAreaList
        , Button addButton
        , TextView rankText
        , TextView sellText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleLayout = titleLayout;
        this.operationLayout = operationLayout;
        this.tableAreaList = tableAreaList;
        this.addButton = addButton;
        this.rankText = rankText;
        this.sellText = sellText;
    }

    /**
     * Implementations must store the fragment and request a rebind so the title visibility follows
     * its businessMode.
     */
    public abstract void setViewModel(TableAreaManagerFragment viewModel);

    public static TableAreaBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TableAreaBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (TableAreaBindingBase)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_table_area_fragment, root, attachToRoot, bindingComponent);
    }
}
