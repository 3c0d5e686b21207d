/*
 * Abstract holder for the combo edit form. It keeps final references to every view of
 * ng_dish_combo_update_fragment plus the binding of an included mnemonic line, and it declares
 * setters for four bound variables that the concrete binding implements. Its inflate and bind
 * methods return that concrete class through the default binding component. Callers obtain an
 * instance first, then supply the form, the fragment, the flag and the view model through the
 * setters; this class reads none of them. All view fields are final and set only in the
 * constructor, so they cannot be replaced afterwards.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.association.DishAssocitionView;
import com.sankuai.ngboss.mainfeature.dish.combo.DishComboViewModel;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm;
import com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment;
import com.sankuai.ngboss.mainfeature.dish.view.widget.NgImageDisplayLineView;
import com.sankuai.ngboss.ui.edit.NgMemoEditText;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.line.NGSingleLineQuestionMarkView;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;
import com.sankuai.ngboss.ui.line.NgSingleLineNumView;
import com.sankuai.ngboss.ui.scroll.NgScrollView;

/**
 * Binding of ng_dish_combo_update_fragment: the combo add/edit form, its group list, box settings
 * and the add/edit action bars. The views come in the order DishComboDetailBinding hands them in.
 */
public abstract class DishComboBindingBase extends ViewDataBinding {
    /**
     * These seven fields are typed only as View, so only generic View methods such as
     * setVisibility apply to them without a cast.
     */
    @NonNull
    public final View comboBarcodeDivide;
    @NonNull
    public final View comboMemberDivide;
    @NonNull
    public final View comboMinDivide;
    @NonNull
    public final View comboSaleStatusDivide;
    @NonNull
    public final View dishComboCategoryDivide;
    @NonNull
    public final View dishComboNameDivide;
    @NonNull
    public final View dishComboPriceDivide;
    @NonNull
    public final NgScrollView scrollView;
    @NonNull
    public final NGSingleLineEditView barCodeEdit;
    @NonNull
    public final DishAssocitionView nameSuggestList;
    @NonNull
    public final LinearLayout memberDivider;
    @NonNull
    public final NGSingleLineView priceShareView;
    @NonNull
    public final NgMemoEditText descriptionEdit;
    @NonNull
    public final NgMemoEditText detailDescriptionEdit;
    @NonNull
    public final TextView tutorialView;
    @NonNull
    public final LinearLayout percentTipLayout;
    @NonNull
    public final LinearLayout addActionLayout;
    @NonNull
    public final LinearLayout boxGroup;
    @NonNull
    public final LinearLayout boxRow;
    @NonNull
    public final LinearLayout editActionLayout;
    @NonNull
    public final LinearLayout operationLayout;
    @NonNull
    public final LinearLayout groupRecycler;
    @NonNull
    public final NGSingleLineView otherPriceView;
    @NonNull
    public final RelativeLayout extraLayout;
    @NonNull
    public final RelativeLayout trailingView;
    /**
     * Unlike its neighbours, this is a nested ViewDataBinding for an included layout, not a View.
     * Its views are reached through its own fields, and it keeps its own dirty flags and rebind
     * schedule.
     */
    @NonNull
    public final DishComboMnemonicLineBinding mnemonicLine;
    /**
     * A RecyclerView shows no rows until a LayoutManager and an Adapter are set on it. Nothing in
     * this class sets either, so the owner of the binding must do so.
     */
    @NonNull
    public final RecyclerView groupRecyclerView;
    @NonNull
    public final NGSingleLineEditView aliasNameEdit;
    @NonNull
    public final NGSwitchLineView boxSwitch;
    @NonNull
    public final NGSingleLineView boxSelectView;
    @NonNull
    public final NgSingleLineNumView boxNumView;
    @NonNull
    public final NGSingleLineQuestionMarkView boxSettingView;
    @NonNull
    public final NGSingleLineEditView deltaAmountEdit;
    @NonNull
    public final NGSingleLineEditView letterMnemonicEdit;
    @NonNull
    public final NGSingleLineEditView memberPriceEdit;
    @NonNull
    public final NGSingleLineEditView minAmountEdit;
    @NonNull
    public final NGSingleLineEditView comboNameEdit;
    @NonNull
    public final NGSingleLineEditView comboPriceEdit;
    @NonNull
    public final NGSingleLineView saleStatusView;
    @NonNull
    public final NGSingleLineView saleTimeView;
    @NonNull
    public final NGSingleLineView categoryView;
    @NonNull
    public final NGSingleLineView spicyDegreeView;
    @NonNull
    public final NGSingleLineView statisticTagView;
    @NonNull
    public final NGSingleLineView dishTagView;
    @NonNull
    public final NgImageDisplayLineView imageView;
    /**
     * These are two distinct switch line views of the same type and adjacent in the constructor,
     * so swapping them at the call site would still compile.
     */
    @NonNull
    public final NGSwitchLineView mobileShowSwitch;
    @NonNull
    public final NGSwitchLineView secondMobileShowSwitch;
    @NonNull
    public final TextView percentTipView;
    @NonNull
    public final TextView unsaleableTipView;
    @NonNull
    public final TextView groupTitleView;
    @NonNull
    public final TextView remarkOneView;
    @NonNull
    public final TextView remarkView;
    @NonNull
    public final TextView remarkTwoView;
    @NonNull
    public final NGSingleLineEditView remarkOneEdit;
    @NonNull
    public final NGSingleLineEditView remarkTwoEdit;

    /**
     * The four variable fields start null and are not assigned in this class. The abstract
     * setters' names do not match the field names, so which field each setter writes is up to the
     * implementing class.
     */
    @Nullable
    protected DishComboForm form;
    @Nullable
    protected DishComboUpdateFragment fragment;
    /**
     * This is a boxed Boolean, so null is a third state next to true and false. Unboxing it while
     * null throws NullPointerException, so code reading it must test for null first.
     */
    @Nullable
    protected Boolean mobileShowFlag;
    @Nullable
    protected DishComboViewModel viewModel;

    /**
     * The constructor assigns each argument to the field of the same name, in field order, with no
     * null check. Types repeat heavily: ten NGSingleLineEditView, nine NGSingleLineView, eight
     * LinearLayout, seven TextView and seven plain View. Swapping two arguments of the same type
     * at the call site therefore compiles and wires the wrong view; only the caller's argument
     * order ties each field to its view.
     */
    protected DishComboBindingBase(Object bindingComponent, View root, int localFieldCount,
            View comboBarcodeDivide,
            View comboMemberDivide,
            View comboMinDivide,
            View comboSaleStatusDivide,
            View dishComboCategoryDivide,
            View dishComboNameDivide,
            View dishComboPriceDivide,
            NgScrollView scrollView,
            NGSingleLineEditView barCodeEdit,
            DishAssocitionView nameSuggestList,
            LinearLayout memberDivider,
            NGSingleLineView priceShareView,
            NgMemoEditText descriptionEdit,
            NgMemoEditText detailDescriptionEdit,
            TextView tutorialView,
            LinearLayout percentTipLayout,
            LinearLayout addActionLayout,
            LinearLayout boxGroup,
            LinearLayout boxRow,
            LinearLayout editActionLayout,
            LinearLayout operationLayout,
            LinearLayout groupRecycler,
            NGSingleLineView otherPriceView,
            RelativeLayout extraLayout,
            RelativeLayout trailingView,
            DishComboMnemonicLineBinding mnemonicLine,
            RecyclerView groupRecyclerView,
            NGSingleLineEditView aliasNameEdit,
            NGSwitchLineView boxSwitch,
            NGSingleLineView boxSelectView,
            NgSingleLineNumView boxNumView,
            NGSingleLineQuestionMarkView boxSettingView,
            NGSingleLineEditView deltaAmountEdit,
            NGSingleLineEditView letterMnemonicEdit,
            NGSingleLineEditView memberPriceEdit,
            NGSingleLineEditView minAmountEdit,
            NGSingleLineEditView comboNameEdit,
            NGSingleLineEditView comboPriceEdit,
            NGSingleLineView saleStatusView,
            NGSingleLineView saleTimeView,
            NGSingleLineView categoryView,
            NGSingleLineView spicyDegreeView,
            NGSingleLineView statisticTagView,
            NGSingleLineView dishTagView,
            NgImageDisplayLineView imageView,
            NGSwitchLineView mobileShowSwitch,
            NGSwitchLineView secondMobileShowSwitch,
            TextView percentTipView,
            TextView unsaleableTipView,
            TextView groupTitleView,
            TextView remarkOneView,
            TextView remarkView,
            TextView remarkTwoView,
            NGSingleLineEditView remarkOneEdit,
            NGSingleLineEditView remarkTwoEdit) {
        // localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields
        // from it. This base class registers no observed field itself.
        super(bindingComponent, root, localFieldCount);
        this.comboBarcodeDivide = comboBarcodeDivide;
        this.comboMemberDivide = comboMemberDivide;
        this.comboMinDivide = comboMinDivide;
        this.comboSaleStatusDivide = comboSaleStatusDivide;
        this.dishComboCategoryDivide = dishComboCategoryDivide;
        this.dishComboNameDivide = dishComboNameDivide;
        this.dishComboPriceDivide = dishComboPriceDivide;
        this.scrollView = scrollView;
        this.barCodeEdit = barCodeEdit;
        this.nameSuggestList = nameSuggestList;
        this.memberDivider = memberDivider;
        this.priceShareView = priceShareView;
        this.descriptionEdit = descriptionEdit;
        this.detailDescriptionEdit = detailDescriptionEdit;
        this.tutorialView = tutorialView;
        this.percentTipLayout = percentTipLayout;
        this.addActionLayout = addActionLayout;
        this.boxGroup = boxGroup;
        this.boxRow = boxRow;
        this.editActionLayout = editActionLayout;
        this.operationLayout = operationLayout;
        this.groupRecycler = groupRecycler;
        this.otherPriceView = otherPriceView;
        this.extraLayout = extraLayout;
        this.trailingView = trailingView;
        this.mnemonicLine = mnemonicLine;
        this.groupRecyclerView = groupRecyclerView;
        this.aliasNameEdit = aliasNameEdit;
        this.boxSwitch = boxSwitch;
        this.boxSelectView = boxSelectView;
        this.boxNumView = boxNumView;
        this.boxSettingView = boxSettingView;
        this.deltaAmountEdit = deltaAmountEdit;
        this.letterMnemonicEdit = letterMnemonicEdit;
        this.memberPriceEdit = memberPriceEdit;
        this.minAmountEdit = minAmountEdit;
        this.comboNameEdit = comboNameEdit;
        this.comboPriceEdit = comboPriceEdit;
        this.saleStatusView = saleStatusView;
        this.saleTimeView = saleTimeView;
        this.categoryView = categoryView;
        this.spicyDegreeView = spicyDegreeView;
        this.statisticTagView = statisticTagView;
        this.dishTagView = dishTagView;
        this.imageView = imageView;
        this.mobileShowSwitch = mobileShowSwitch;
        this.secondMobileShowSwitch = secondMobileShowSwitch;
        this.percentTipView = percentTipView;
        this.unsaleableTipView = unsaleableTipView;
        this.groupTitleView = groupTitleView;
        this.remarkOneView = remarkOneView;
        this.remarkView = remarkView;
        this.remarkTwoView = remarkTwoView;
        this.remarkOneEdit = remarkOneEdit;
        this.remarkTwoEdit = remarkTwoEdit;
    }

    /**
     * All four setters are abstract, so the implementing class decides whether a call stores the
     * value, marks it dirty and schedules a rebind. Null is allowed by the annotations.
     */
    public abstract void setComboInfo(@Nullable DishComboForm comboInfo);

    public abstract void setComboPresenter(@Nullable DishComboUpdateFragment comboPresenter);

    public abstract void setMobileShowFlag(@Nullable Boolean mobileShowFlag);

    public abstract void setViewModel(@Nullable DishComboViewModel viewModel);

    /**
     * inflateInternal is generic, so no cast is needed. With attachToRoot false the tree is
     * returned unattached, and root only supplies layout parameters.
     */
    @NonNull
    public static DishComboBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_combo_update_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an ng_dish_combo_update_fragment tree. bind looks the layout id
     * up in the binding mapper, and the result is cast to this base type.
     */
    @NonNull
    public static DishComboBindingBase bind(@NonNull View view) {
        return (DishComboBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_combo_update_fragment);
    }
}
