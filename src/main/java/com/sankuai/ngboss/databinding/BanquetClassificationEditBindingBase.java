/*
 * Declares the banquet classification edit screen's views as public final fields. It also holds
 * three nullable variables: the classification being edited, the fragment that takes clicks, and
 * the view model. Each variable has a getter here and an abstract setter that a concrete subclass
 * supplies. Callers get an instance from inflate, which passes the layout id to the data-binding
 * library, and then set the variables they need. Before a setter has run, its getter returns null.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.banquetclassification.model.BanquetClassificationTO;
import com.sankuai.ngboss.mainfeature.dish.banquetclassification.view.BanquetClassificationFragment;
import com.sankuai.ngboss.mainfeature.dish.banquetclassification.viewmodel.BanquetClassificationViewModel;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

/**
 * Binding for layout ng_dish_banquet_classification_edit_fragment: level (text in edit mode, labels
 * in add mode), parent line, name, enable switch, and the save bars for add and edit.
 */
public abstract class BanquetClassificationEditBindingBase extends ViewDataBinding {
    /**
     * Each view reference is final and is assigned once by the constructor, so a caller can keep
     * it for the binding's whole life.
     */
    public final TextView levelText;
    public final NGSingleLineView parentLine;
    public final LinearLayout classificationType;
    public final LabelsView levelLabels;
    public final NGSingleLineEditView nameEdit;
    public final NGSwitchLineView enableSwitch;
    public final LinearLayout layoutSave;
    public final LinearLayout saveAdd;
    public final LinearLayout saveEdit;
    public final TextView tvMandatory;
    /**
     * All three variables start null; only the subclass setters can fill them, so readers must
     * handle null.
     */
    @Nullable
    protected BanquetClassificationTO classification;
    @Nullable
    protected BanquetClassificationFragment fragment;
    @Nullable
    protected BanquetClassificationViewModel viewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * with it. Each other argument is stored in the field of the same name.
     */
    protected BanquetClassificationEditBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView levelText, NGSingleLineView parentLine, LinearLayout classificationType, LabelsView levelLabels,
            NGSingleLineEditView nameEdit, NGSwitchLineView enableSwitch, LinearLayout layoutSave,
            LinearLayout saveAdd, LinearLayout saveEdit, TextView tvMandatory) {
        super(bindingComponent, root, localFieldCount);
        this.levelText = levelText;
        this.parentLine = parentLine;
        this.classificationType = classificationType;
        this.levelLabels = levelLabels;
        this.nameEdit = nameEdit;
        this.enableSwitch = enableSwitch;
        this.layoutSave = layoutSave;
        this.saveAdd = saveAdd;
        this.saveEdit = saveEdit;
        this.tvMandatory = tvMandatory;
    }

    @Nullable
    public BanquetClassificationTO getClassification() {
        return classification;
    }

    /**
     * Returns the fragment field: the same variable appears under the click-handler name on both
     * getter and setter.
     */
    @Nullable
    public BanquetClassificationFragment getClickHandler() {
        return fragment;
    }

    @Nullable
    public BanquetClassificationViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The setters are abstract, so the concrete subclass decides how each new value is stored and
     * when the views rebind.
     */
    public abstract void setClassification(@Nullable BanquetClassificationTO classification);

    public abstract void setClickHandler(@Nullable BanquetClassificationFragment fragment);

    public abstract void setViewModel(@Nullable BanquetClassificationViewModel viewModel);

    /**
     * Uses the default binding component. With attachToRoot true the inflated view is added to
     * root. The result is typed by inflateInternal's generic return, so the layout's binding must
     * extend this class.
     */
    @NonNull
    public static BanquetClassificationEditBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_banquet_classification_edit_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
