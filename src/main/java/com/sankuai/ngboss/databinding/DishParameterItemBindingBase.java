/*
 * Holds the four views of a dish parameter category row, handed in by a subclass through the
 * constructor, along with a view model and the category page as bound values whose setters are
 * abstract, so the subclass stores them and rebinds.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.dish.parameters.ui.BaseDishParameterCategoryFragment;
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.BaseDishParameterViewModel;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;

/**
 * Binding of a dish parameter category row: its name field, the parent it belongs to and the
 * button that picks it.
 */
public abstract class DishParameterItemBindingBase extends ViewDataBinding {
    public final TextView ngBelongText;
    public final NGSingleLineEditView mSingleLineEdit;
    public final Button mChooseDishTxt;
    public final TextView ngMethodCategoryBelong;
    /**
     * Stored by the subclass's setViewModel; null until set.
     */
    @Nullable
    protected BaseDishParameterViewModel viewModel;
    /**
     * The category page, stored by the subclass's setPresenter; null until set.
     */
    @Nullable
    protected BaseDishParameterCategoryFragment presenter;

    protected DishParameterItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView ngBelongText, NGSingleLineEditView mSingleLineEdit, Button mChooseDishTxt,
            TextView ngMethodCategoryBelong) {
        // localFieldCount is the number of observable fields the base binding tracks for this row
        // layout.
        super(bindingComponent, root, localFieldCount);
        this.ngBelongText = ngBelongText;
        this.mSingleLineEdit = mSingleLineEdit;
        this.mChooseDishTxt = mChooseDishTxt;
        this.ngMethodCategoryBelong = ngMethodCategoryBelong;
    }

    /**
     * Implemented by the subclass, which stores the model in viewModel and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable BaseDishParameterViewModel viewModel);

    /**
     * Implemented by the subclass, which stores the page in presenter and schedules a rebind.
     */
    public abstract void setPresenter(@Nullable BaseDishParameterCategoryFragment presenter);
}
