/*
 * Declares the views and layout variables of the base dish category form, leaving the variable
 * setters to a subclass built for the layout. The constructor takes the bound views and stores
 * each under its binding name and again under one or two page names. It also looks up seven more
 * rows by id under the root. Pages get the binding from inflate, then call setCategory, which
 * feeds one category into the three abstract setters, and setParentCategory, which writes the
 * parent's name into the parent row at once. setFragment and setOtherPriceEnabled only store their
 * values.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.view.DishCategoryBaseFragment2;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView;
import com.sankuai.ngboss.mainfeature.dish.view.widget.NgImageDisplayLineView;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

/**
 * Binding of ng_dish_category_editor_fragment, the base dish category form (add and edit). The
 * generated binding names its views one way and the pages another; both names point at the same
 * views. The rows it has no binding slot for are found by id.
 */
public abstract class DishCategoryBaseBinding extends ViewDataBinding {
    public final Button btnAddContinueSave;
    public final Button btnSave;
    public final LinearLayout categoryPicture;
    public final LinearLayout categoryType;
    public final View categoryTypeDivider;
    public final NgImageDisplayLineView imgFg;
    public final NGSingleLineEditView aliasNameEdit;
    public final View aliasNameDivider;
    public final TextView dishCategoryLevel;
    public final NGSingleLineEditView mnemonicEdit;
    public final View mnemonicDivider;
    public final NGSingleLineEditView nameEdit;
    public final NGSingleLineView parentLine;
    public final View parentDivider;
    public final LabelsView levelLabels;
    /**
     * Binding of the included department and tax-rate rows. settingsLayout and inheritGroup below
     * hold this same object, so its sections and groups can be reached through any of the three
     * names.
     */
    public final DishCategoryObservable includedTaxRate;
    public final NGSwitchLineView diancanDisplaySwitch;
    public final TextView tvMandatory;
    public final NgImageDisplayLineView uncheckedImgView;

    // The same views under the names the category pages use.
    public final NGSingleLineEditView nameInput;
    /**
     * Each alias is assigned the very same view object as its binding field, so text, visibility
     * or listeners set through one name show through the other. Changing a binding field's type
     * means changing every alias that shares its view.
     */
    public final NGSingleLineEditView nameView;
    public final NGSingleLineEditView aliasInput;
    public final NGSingleLineEditView aliasView;
    public final View aliasDivider;
    public final NGSingleLineEditView mnemonicCodeInput;
    public final NGSingleLineEditView mnemonicView;
    public final NGSingleLineView parentCategoryView;
    public final NGSingleLineView parentNameView;
    public final View parentCategoryDivider;
    public final LabelsView levelSelector;
    public final TextView levelView;
    public final LinearLayout levelRow;
    public final LinearLayout firstLevelSection;
    public final NGSwitchLineView displaySwitch;
    public final NgImageDisplayLineView checkedImage;
    public final NgImageDisplayLineView checkedImageView;
    public final NgImageDisplayLineView uncheckedImage;
    public final NgImageDisplayLineView uncheckedImageView;
    public final Button saveButton;
    public final Button saveAndContinueButton;
    public final DishCategoryObservable settingsLayout;
    public final DishCategoryObservable inheritGroup;
    public final View aliasArrow;
    public final View mnemonicArrow;
    public final View parentArrow;
    public final LinearLayout parentRow;
    public final LinearLayout nameRow;
    public final LinearLayout contentLayout;
    public final LinearLayout bottomBar;

    /**
     * Layout variables. The last three are written directly by setFragment, setOtherPriceEnabled
     * and setParentCategory, which neither mark the binding dirty nor request a rebind.
     */
    protected DishCategoryTO dishCategory;
    protected DishCategoryTO dishCategoryState;
    protected Boolean diancanDisplayState;
    protected DishCategoryBaseFragment2 fragment;
    protected Boolean otherPriceEnabled;
    protected DishCategoryTO parentCategory;

    /**
     * The subclass calls this with views already mapped from the layout. The nineteen view
     * parameters map one to one onto the nineteen fields declared first above.
     */
    protected DishCategoryBaseBinding(Object bindingComponent, View root, int localFieldCount,
            Button btnAddContinueSave, Button btnSave, LinearLayout categoryPicture, LinearLayout categoryType,
            View categoryTypeDivider, NgImageDisplayLineView imgFg, NGSingleLineEditView aliasNameEdit,
            View aliasNameDivider, TextView dishCategoryLevel, NGSingleLineEditView mnemonicEdit,
            View mnemonicDivider, NGSingleLineEditView nameEdit, NGSingleLineView parentLine, View parentDivider,
            LabelsView levelLabels, DishCategoryObservable includedTaxRate, NGSwitchLineView diancanDisplaySwitch,
            TextView tvMandatory, NgImageDisplayLineView uncheckedImgView) {
        // The superclass constructor has to run first; it records the binding component, the root
        // and the number of observed local fields.
        super(bindingComponent, root, localFieldCount);
        this.btnAddContinueSave = btnAddContinueSave;
        this.btnSave = btnSave;
        this.categoryPicture = categoryPicture;
        this.categoryType = categoryType;
        this.categoryTypeDivider = categoryTypeDivider;
        this.imgFg = imgFg;
        this.aliasNameEdit = aliasNameEdit;
        this.aliasNameDivider = aliasNameDivider;
        this.dishCategoryLevel = dishCategoryLevel;
        this.mnemonicEdit = mnemonicEdit;
        this.mnemonicDivider = mnemonicDivider;
        this.nameEdit = nameEdit;
        this.parentLine = parentLine;
        this.parentDivider = parentDivider;
        this.levelLabels = levelLabels;
        this.includedTaxRate = includedTaxRate;
        this.diancanDisplaySwitch = diancanDisplaySwitch;
        this.tvMandatory = tvMandatory;
        this.uncheckedImgView = uncheckedImgView;
        // Aliases take the constructor parameters rather than other fields, so their order among
        // these assignments does not matter.
        nameInput = nameEdit;
        nameView = nameEdit;
        aliasInput = aliasNameEdit;
        aliasView = aliasNameEdit;
        aliasDivider = aliasNameDivider;
        mnemonicCodeInput = mnemonicEdit;
        mnemonicView = mnemonicEdit;
        parentCategoryView = parentLine;
        parentNameView = parentLine;
        parentCategoryDivider = parentDivider;
        levelSelector = levelLabels;
        levelView = dishCategoryLevel;
        levelRow = categoryType;
        firstLevelSection = categoryPicture;
        displaySwitch = diancanDisplaySwitch;
        checkedImage = imgFg;
        checkedImageView = imgFg;
        uncheckedImage = uncheckedImgView;
        uncheckedImageView = uncheckedImgView;
        saveButton = btnSave;
        saveAndContinueButton = btnAddContinueSave;
        settingsLayout = includedTaxRate;
        inheritGroup = includedTaxRate;
        // These rows have no binding slot, so they are found by id anywhere under the root,
        // including inside the included layout. findViewById returns null for an id the inflated
        // layout lacks, so each of these seven fields is null in that case.
        aliasArrow = root.findViewById(R.id.ng_dish_category_alias_arrow);
        mnemonicArrow = root.findViewById(R.id.ng_dish_category_mnemonic_arrow);
        parentArrow = root.findViewById(R.id.ng_dish_category_parent_arrow);
        parentRow = root.findViewById(R.id.ng_dish_category_parent_row);
        nameRow = root.findViewById(R.id.ng_dish_category_name_row);
        contentLayout = root.findViewById(R.id.ng_dish_category_content);
        bottomBar = root.findViewById(R.id.ng_dish_category_bottom_bar);
    }

    @NonNull
    public static DishCategoryBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil creates the binding subclass registered for the editor layout, and the
        // result is returned as this type. When attachToRoot is false, the parent is only used for
        // layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.ng_dish_category_editor_fragment, root, attachToRoot);
    }

    /**
     * Implemented by the subclass. setCategory calls this, then setDishCategoryState, then
     * setDiancanDisplayState.
     */
    public abstract void setDishCategory(DishCategoryTO dishCategory);

    public abstract void setDishCategoryState(DishCategoryTO dishCategoryState);

    public abstract void setDiancanDisplayState(Boolean diancanDisplayState);

    /**
     * The category the form shows: its fields and the state of its display switch.
     */
    public void setCategory(DishCategoryTO category) {
        // The same object becomes both the shown category and its state. For a null category, all
        // three variables become null without calling into it. For example, a category whose
        // isDiancanDisplay() reports true sets the display state to true; that value is passed
        // last, after both category variables.
        setDishCategory(category);
        setDishCategoryState(category);
        setDiancanDisplayState(category == null ? null : category.isDiancanDisplay());
    }

    /**
     * Only stores the page; no binding pass is requested.
     */
    public void setFragment(DishCategoryBaseFragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * Only stores the flag; no binding pass is requested.
     */
    public void setOtherPriceEnabled(Boolean otherPriceEnabled) {
        this.otherPriceEnabled = otherPriceEnabled;
    }

    public void setParentCategory(DishCategoryTO parentCategory) {
        this.parentCategory = parentCategory;
        // Writes the parent's item name straight into the parent row instead of waiting for a
        // binding pass, so the row changes at once. A null parent passes null as the text.
        parentLine.setText(parentCategory == null ? null : parentCategory.getItemName());
    }
}
