/*
 * Declares the table-area edit screen's nine views as public final fields plus the bindable
 * TableAreaEditFragment. The fragment is exposed through getViewModel and set by a subclass's
 * setViewModel. The constructor assigns the views once after the ViewDataBinding superclass is
 * built. Two static inflate methods create the binding for the ng_table_area_edit_fragment layout
 * and cast the result to this type; the short one supplies the default binding component to the
 * long one.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.table.tablearea.view.TableAreaEditFragment;
import com.sankuai.ngboss.ui.line.NGSingleLineQuestionMarkView;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

public abstract class TableAreaEditBindingBase extends android.databinding.ViewDataBinding {
    public final NGSingleLineView categoryLine;

    public final NGSingleLineQuestionMarkView priceLine;

    public final Button addButton;

    public final View categoryDivider;

    public final View priceDivider;

    public final EditText nameEdit;

    public final Button deleteButton;

    public final RelativeLayout listLayout;

    public final TextView nameText;

    /**
     * Read at click time by the subclass's onClick, so replacing it changes where later clicks go
     * without rebinding listeners.
     */
    @Bindable
    protected TableAreaEditFragment mViewModel;

    protected TableAreaEditBindingBase(Object bindingComponent, View root, int localFieldCount
        , NGSingleLineView categoryLine
        , NGSingleLineQuestionMarkView priceLine
        , Button addButton
        , View categoryDivider
        , View priceDivider
        , EditText nameEdit
        , Button deleteButton
        , RelativeLayout listLayout
        , TextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.categoryLine = categoryLine;
        this.priceLine = priceLine;
        this.addButton = addButton;
        this.categoryDivider = categoryDivider;
        this.priceDivider = priceDivider;
        this.nameEdit = nameEdit;
        this.deleteButton = deleteButton;
        this.listLayout = listLayout;
        this.nameText = nameText;
    }

    /**
     * Implementations store the fragment, set a dirty bit and request a rebind so the low-version
     * tags reflect the new fragment.
     */
    public abstract void setViewModel(TableAreaEditFragment viewModel);

    /**
     * Returns null until setViewModel is called.
     */
    public TableAreaEditFragment getViewModel() {
        return mViewModel;
    }

    public static TableAreaEditBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TableAreaEditBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Throws ClassCastException if the binding made for this layout id is not a subclass of
        // this type.
        return (TableAreaEditBindingBase)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_table_area_edit_fragment, root, attachToRoot, bindingComponent);
    }
}
