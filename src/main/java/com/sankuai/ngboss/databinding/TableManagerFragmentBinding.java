/*
 * Abstract binding for the ng_lb_table_manager_fragment layout, holding the table list, its
 * content area, a bottom tab strip with area, add and batch tabs, and a state view made of an
 * image, a text and a notice button. It also carries a bindable LBTableManagerViewModel, whose
 * setter the concrete subclass supplies. Views reach the fields through the protected constructor.
 * The inflate overloads resolve the layout through inflateInternal and cast the result to this
 * type.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources.LayoutIds;
import com.sankuai.ngboss.mainfeature.table.viewmodel.LBTableManagerViewModel;

public abstract class TableManagerFragmentBinding extends ViewDataBinding {
    @Bindable
    protected LBTableManagerViewModel viewModel;
    public final Button noticeButton;
    public final ImageView stateImage;
    public final LinearLayout dishMenuStateView;
    public final LinearLayout bottomTabs;
    public final LinearLayout tableContent;
    public final RelativeLayout tabAddTable;
    /**
     * Declared as LinearLayout, while tabAddTable next to it is a RelativeLayout; the subclass
     * casts must match these exact types.
     */
    public final LinearLayout tabAreaManager;
    public final LinearLayout tabBatch;
    public final RecyclerView tables;
    public final TextView stateText;

    /**
     * Subclasses decide whether setting the model also schedules a rebind.
     */
    public abstract void setViewModel(LBTableManagerViewModel lBTableManagerViewModel);

    /**
     * Ten views arrive in a fixed parameter order: notice button, state image, state view, bottom
     * tabs, content, then the three tabs, the list and the state text. The subclass has to pass
     * them in this order.
     */
    protected TableManagerFragmentBinding(Object bindingComponent, View root, int localFieldCount, Button noticeButton, ImageView stateImage, LinearLayout dishMenuStateView, LinearLayout bottomTabs, LinearLayout tableContent, RelativeLayout tabAddTable, LinearLayout tabAreaManager, LinearLayout tabBatch, RecyclerView tables, TextView stateText) {
        super(bindingComponent, root, localFieldCount);
        this.noticeButton = noticeButton;
        this.stateImage = stateImage;
        this.dishMenuStateView = dishMenuStateView;
        this.bottomTabs = bottomTabs;
        this.tableContent = tableContent;
        this.tabAddTable = tabAddTable;
        this.tabAreaManager = tabAreaManager;
        this.tabBatch = tabBatch;
        this.tables = tables;
        this.stateText = stateText;
    }

    public static TableManagerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TableManagerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Throws ClassCastException if the layout is bound to a different binding type.
        return (TableManagerFragmentBinding) inflateInternal(inflater, LayoutIds.ng_lb_table_manager_fragment, root, attachToRoot, component);
    }
}
