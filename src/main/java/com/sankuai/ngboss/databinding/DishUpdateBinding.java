/*
 * Wraps the dish add/edit form. Sixty-three views and bindings come through the constructor,
 * thirty-eight fields are second names set to the same objects, and six rows are looked up by id.
 * Three bindable values, the page handler, the weighed flag and the view model, are filled through
 * abstract setters. setFragment and setIsWeight are second names for the first two setters.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.association.DishAssocitionView;
import com.sankuai.ngboss.mainfeature.dish.update.DishUpdateFragment;
import com.sankuai.ngboss.mainfeature.dish.update.DishUpdateViewModel;
import com.sankuai.ngboss.mainfeature.dish.view.widget.NgImageDisplayLineView;
import com.sankuai.ngboss.ui.edit.NgMemoEditText;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;
import com.sankuai.ngboss.ui.line.NgSingleLineNumView;
import com.sankuai.ngboss.ui.scroll.NgScrollView;

/**
 * Binding for layout ng_dish_add_fragment, the dish add/edit page. The constructor takes the views
 * in the order DishUpdateBindingImpl passes them. DishUpdateFragment reads the same views under
 * its own names (nameInput for nameView, and so on), and a few rows that the layout holds outside
 * the bound slots (limit sale, quantity, more info) are found by id.
 */
public abstract class DishUpdateBinding extends ViewDataBinding {
    /**
     * Fields up to memberPriceView are the constructor's views in parameter order; the later ones
     * are either aliases of these or id lookups.
     */
    public final View barcodeDivide;
    public final NgSingleLineNumView boxCountView;
    public final View boxSelectDivide;
    public final View categoryDivide;
    public final NGSingleLineEditView costPriceView;
    public final NgMemoEditText descriptionEdit;
    public final LinearLayout dividerView;
    public final View dishNameDivide;
    public final NGSingleLineView saleStatusView;
    public final NGSingleLineEditView saleIncrementView;
    public final View saleIncrementDivider;
    public final NGSingleLineEditView startSaleCountView;
    public final View limitMinDivide;
    /**
     * addSpecTitleBinding, departmentBinding and taxRateBinding hold objects of binding types
     * rather than views; skuHeader, departmentLayout and taxRateLayout later point at the same
     * three objects.
     */
    public final DishAddSpecTitleBinding addSpecTitleBinding;
    public final LinearLayout boxUseDivider;
    public final NgMemoEditText memoEdit;
    public final NGSingleLineEditView pinyinCodeView;
    public final NGSingleLineEditView numberCodeView;
    public final DepartmentBaseBinding departmentBinding;
    public final NgBaseTaxRateItemBinding taxRateBinding;
    public final NGSingleLineView boxSelectView;
    /**
     * ngDishAssociation is a DishAssocitionView; nameSuggestionView later refers to the same
     * object.
     */
    public final DishAssocitionView ngDishAssociation;
    public final NGSingleLineEditView barCodeView;
    public final NGSingleLineView categoryView;
    /**
     * imageView is an NgImageDisplayLineView, not an android.widget.ImageView; dishIconView is its
     * second name.
     */
    public final NgImageDisplayLineView imageView;
    public final NGSingleLineView methodView;
    public final NGSingleLineEditView nameView;
    /**
     * barCodeArea is a TextView that moreInfoToggle later refers to as well.
     */
    public final TextView barCodeArea;
    public final NGSingleLineView addonView;
    public final LinearLayout bottomDivider;
    public final LinearLayout ngLlDishOperation;
    public final LinearLayout barCodeDivider;
    public final NGSwitchLineView manualDiscountSwitch;
    public final NGSingleLineView unitView;
    public final NGSingleLineView otherPriceView;
    public final LinearLayout otherPriceArea;
    public final NGSingleLineView printSlotView;
    public final NGSingleLineView cornerMarkView;
    public final NGSingleLineView saleTimeView;
    public final NgScrollView ngScroll;
    /**
     * These six switch rows and manualDiscountSwitch are the switches the constructor receives;
     * only multiSpecSwitch and weighableSwitch get second names.
     */
    public final NGSwitchLineView weighableSwitch;
    public final NGSwitchLineView useBoxSwitch;
    public final NGSwitchLineView mobileDisplaySwitch;
    public final NGSwitchLineView mobileDisplayTwoSwitch;
    public final NGSwitchLineView multiSpecSwitch;
    public final NGSwitchLineView cashierPriceSwitch;
    public final RelativeLayout ngSpecSettingRl;
    public final NGSingleLineView spicyView;
    public final NGSingleLineView statisticTagView;
    public final NGSingleLineView saleUnitView;
    public final View priceDivide;
    public final NGSingleLineEditView priceView;
    public final View printDivide;
    public final NGSingleLineEditView memo1View;
    public final NGSingleLineEditView memo2View;
    public final View sealTimeDivider;
    /**
     * saveAdd and saveEdit are two separate LinearLayouts; which one shows is not decided in this
     * class.
     */
    public final LinearLayout saveAdd;
    public final LinearLayout saveEdit;
    public final NGSingleLineEditView shelfLifeView;
    /**
     * specRv is the one RecyclerView passed in; skuRecyclerView later points at it, so an adapter
     * set through one name is the adapter of the other.
     */
    public final RecyclerView specRv;
    public final View taxRateDivide;
    public final View vipPriceDivide;
    public final NGSingleLineEditView memberPriceView;
    /**
     * Second names begin here. All but six are set from views already passed in; quantityInput,
     * limitSaleSwitch, limitSaleLayout, limitCountView, moreInfoLayout and normalOption are found
     * by id.
     */
    public final NGSingleLineEditView nameInput;
    public final NGSingleLineView categoryLine;
    public final NGSingleLineEditView priceInput;
    public final NGSingleLineEditView memberPriceInput;
    public final NGSingleLineEditView extraPriceInput;
    public final NGSingleLineEditView deltaAmountInput;
    public final NGSingleLineEditView minCountInput;
    public final NgMemoEditText remarkInput;
    public final NgMemoEditText descriptionInput;
    public final NGSingleLineEditView numberCodeInput;
    public final NGSingleLineEditView mnemonicCodeInput;
    public final NGSingleLineEditView barCodeInput;
    public final RecyclerView skuRecyclerView;
    public final DepartmentBaseBinding departmentLayout;
    public final NgBaseTaxRateItemBinding taxRateLayout;
    public final DishAddSpecTitleBinding skuHeader;
    public final LinearLayout otherPriceLine;
    public final NGSingleLineView otherPriceText;
    public final DishAssocitionView nameSuggestionView;
    public final NgScrollView scrollView;
    public final NGSingleLineView boxLine;
    public final NGSingleLineView saleTimeLine;
    public final RelativeLayout multiSpecLayout;
    public final NGSingleLineView printLine;
    public final NGSwitchLineView multiSpecOption;
    public final NGSwitchLineView weightOption;
    public final LinearLayout editActionLayout;
    public final LinearLayout addActionLayout;
    public final NGSingleLineView unitLine;
    public final NGSingleLineView priceUnitLabel;
    public final NGSingleLineView methodLine;
    public final NGSingleLineView sideLine;
    public final NGSingleLineView saleStatusLine;
    public final NGSingleLineView spicyLine;
    public final NGSingleLineView tagLine;
    public final NGSingleLineView statisticTagLine;
    public final NgImageDisplayLineView dishIconView;
    public final NGSingleLineEditView quantityInput;
    public final NGSwitchLineView limitSaleSwitch;
    public final LinearLayout limitSaleLayout;
    public final NgSingleLineNumView limitCountView;
    public final LinearLayout moreInfoLayout;
    /**
     * moreInfoToggle is declared next to moreInfoLayout, but unlike it, it is not found by id.
     */
    public final TextView moreInfoToggle;
    public final NGSwitchLineView normalOption;
    /**
     * All three bindable values start null; switchValue is a boxed Boolean, so null is a third
     * state besides true and false that the layout must handle.
     */
    @Bindable
    protected DishUpdateFragment handler;
    @Bindable
    protected Boolean switchValue;
    @Bindable
    protected DishUpdateViewModel viewModel;

    /**
     * With sixty-three parameters and many repeated types (View dividers, NGSingleLineView rows,
     * NGSingleLineEditView inputs, switches), only the caller's argument order decides which field
     * gets which view; swapping two arguments of the same type still compiles.
     */
    protected DishUpdateBinding(Object bindingComponent, View root, int localFieldCount,
            View barcodeDivide,
            NgSingleLineNumView boxCountView,
            View boxSelectDivide,
            View categoryDivide,
            NGSingleLineEditView costPriceView,
            NgMemoEditText descriptionEdit,
            LinearLayout dividerView,
            View dishNameDivide,
            NGSingleLineView saleStatusView,
            NGSingleLineEditView saleIncrementView,
            View saleIncrementDivider,
            NGSingleLineEditView startSaleCountView,
            View limitMinDivide,
            DishAddSpecTitleBinding addSpecTitleBinding,
            LinearLayout boxUseDivider,
            NgMemoEditText memoEdit,
            NGSingleLineEditView pinyinCodeView,
            NGSingleLineEditView numberCodeView,
            DepartmentBaseBinding departmentBinding,
            NgBaseTaxRateItemBinding taxRateBinding,
            NGSingleLineView boxSelectView,
            DishAssocitionView ngDishAssociation,
            NGSingleLineEditView barCodeView,
            NGSingleLineView categoryView,
            NgImageDisplayLineView imageView,
            NGSingleLineView methodView,
            NGSingleLineEditView nameView,
            TextView barCodeArea,
            NGSingleLineView addonView,
            LinearLayout bottomDivider,
            LinearLayout ngLlDishOperation,
            LinearLayout barCodeDivider,
            NGSwitchLineView manualDiscountSwitch,
            NGSingleLineView unitView,
            NGSingleLineView otherPriceView,
            LinearLayout otherPriceArea,
            NGSingleLineView printSlotView,
            NGSingleLineView cornerMarkView,
            NGSingleLineView saleTimeView,
            NgScrollView ngScroll,
            NGSwitchLineView weighableSwitch,
            NGSwitchLineView useBoxSwitch,
            NGSwitchLineView mobileDisplaySwitch,
            NGSwitchLineView mobileDisplayTwoSwitch,
            NGSwitchLineView multiSpecSwitch,
            NGSwitchLineView cashierPriceSwitch,
            RelativeLayout ngSpecSettingRl,
            NGSingleLineView spicyView,
            NGSingleLineView statisticTagView,
            NGSingleLineView saleUnitView,
            View priceDivide,
            NGSingleLineEditView priceView,
            View printDivide,
            NGSingleLineEditView memo1View,
            NGSingleLineEditView memo2View,
            View sealTimeDivider,
            LinearLayout saveAdd,
            LinearLayout saveEdit,
            NGSingleLineEditView shelfLifeView,
            RecyclerView specRv,
            View taxRateDivide,
            View vipPriceDivide,
            NGSingleLineEditView memberPriceView) {
        // localFieldCount is handed to ViewDataBinding unchanged; this class adds no observable
        // fields of its own.
        super(bindingComponent, root, localFieldCount);
        this.barcodeDivide = barcodeDivide;
        this.boxCountView = boxCountView;
        this.boxSelectDivide = boxSelectDivide;
        this.categoryDivide = categoryDivide;
        this.costPriceView = costPriceView;
        this.descriptionEdit = descriptionEdit;
        this.dividerView = dividerView;
        this.dishNameDivide = dishNameDivide;
        this.saleStatusView = saleStatusView;
        this.saleIncrementView = saleIncrementView;
        this.saleIncrementDivider = saleIncrementDivider;
        this.startSaleCountView = startSaleCountView;
        this.limitMinDivide = limitMinDivide;
        this.addSpecTitleBinding = addSpecTitleBinding;
        this.boxUseDivider = boxUseDivider;
        this.memoEdit = memoEdit;
        this.pinyinCodeView = pinyinCodeView;
        this.numberCodeView = numberCodeView;
        this.departmentBinding = departmentBinding;
        this.taxRateBinding = taxRateBinding;
        this.boxSelectView = boxSelectView;
        this.ngDishAssociation = ngDishAssociation;
        this.barCodeView = barCodeView;
        this.categoryView = categoryView;
        this.imageView = imageView;
        this.methodView = methodView;
        this.nameView = nameView;
        this.barCodeArea = barCodeArea;
        this.addonView = addonView;
        this.bottomDivider = bottomDivider;
        this.ngLlDishOperation = ngLlDishOperation;
        this.barCodeDivider = barCodeDivider;
        this.manualDiscountSwitch = manualDiscountSwitch;
        this.unitView = unitView;
        this.otherPriceView = otherPriceView;
        this.otherPriceArea = otherPriceArea;
        this.printSlotView = printSlotView;
        this.cornerMarkView = cornerMarkView;
        this.saleTimeView = saleTimeView;
        this.ngScroll = ngScroll;
        this.weighableSwitch = weighableSwitch;
        this.useBoxSwitch = useBoxSwitch;
        this.mobileDisplaySwitch = mobileDisplaySwitch;
        this.mobileDisplayTwoSwitch = mobileDisplayTwoSwitch;
        this.multiSpecSwitch = multiSpecSwitch;
        this.cashierPriceSwitch = cashierPriceSwitch;
        this.ngSpecSettingRl = ngSpecSettingRl;
        this.spicyView = spicyView;
        this.statisticTagView = statisticTagView;
        this.saleUnitView = saleUnitView;
        this.priceDivide = priceDivide;
        this.priceView = priceView;
        this.printDivide = printDivide;
        this.memo1View = memo1View;
        this.memo2View = memo2View;
        this.sealTimeDivider = sealTimeDivider;
        this.saveAdd = saveAdd;
        this.saveEdit = saveEdit;
        this.shelfLifeView = shelfLifeView;
        this.specRv = specRv;
        this.taxRateDivide = taxRateDivide;
        this.vipPriceDivide = vipPriceDivide;
        this.memberPriceView = memberPriceView;
        // Each second name is final and set to a constructor view, so both names refer to one view
        // object for the binding's life.
        this.nameInput = nameView;
        this.categoryLine = categoryView;
        this.priceInput = priceView;
        this.memberPriceInput = memberPriceView;
        // extraPriceInput is costPriceView, deltaAmountInput is saleIncrementView and
        // minCountInput is startSaleCountView; code using the new names edits those same rows.
        this.extraPriceInput = costPriceView;
        this.deltaAmountInput = saleIncrementView;
        this.minCountInput = startSaleCountView;
        // remarkInput is memoEdit and descriptionInput is descriptionEdit, both NgMemoEditText;
        // memo1View and memo2View get no second name.
        this.remarkInput = memoEdit;
        this.descriptionInput = descriptionEdit;
        this.numberCodeInput = numberCodeView;
        // mnemonicCodeInput points at pinyinCodeView; numberCodeInput and barCodeInput keep the
        // rows with the same base names.
        this.mnemonicCodeInput = pinyinCodeView;
        this.barCodeInput = barCodeView;
        this.skuRecyclerView = specRv;
        this.departmentLayout = departmentBinding;
        this.taxRateLayout = taxRateBinding;
        this.skuHeader = addSpecTitleBinding;
        this.otherPriceLine = otherPriceArea;
        this.otherPriceText = otherPriceView;
        this.nameSuggestionView = ngDishAssociation;
        // scrollView is ngScroll, typed NgScrollView, so scroll calls through either name act on
        // one view.
        this.scrollView = ngScroll;
        this.boxLine = boxSelectView;
        this.saleTimeLine = saleTimeView;
        this.multiSpecLayout = ngSpecSettingRl;
        this.printLine = printSlotView;
        // multiSpecOption and weightOption are the multiSpecSwitch and weighableSwitch rows, so
        // either name reaches the same switch row.
        this.multiSpecOption = multiSpecSwitch;
        this.weightOption = weighableSwitch;
        // editActionLayout is saveEdit and addActionLayout is saveAdd; the two action bars stay
        // separate objects, so showing one does not hide the other.
        this.editActionLayout = saveEdit;
        this.addActionLayout = saveAdd;
        this.unitLine = unitView;
        // priceUnitLabel is saleUnitView, a different row from unitLine, which is unitView.
        this.priceUnitLabel = saleUnitView;
        this.methodLine = methodView;
        // sideLine is addonView and tagLine is cornerMarkView; statisticTagLine keeps
        // statisticTagView.
        this.sideLine = addonView;
        this.saleStatusLine = saleStatusView;
        this.spicyLine = spicyView;
        this.tagLine = cornerMarkView;
        this.statisticTagLine = statisticTagView;
        this.dishIconView = imageView;
        // These lookups run once, over root's view tree; each gives null when the layout has no
        // view with that id, so callers must null-check these fields before use.
        this.quantityInput = root.findViewById(R.id.quantity_input);
        this.limitSaleSwitch = root.findViewById(R.id.limit_sale_switch);
        this.limitSaleLayout = root.findViewById(R.id.limit_sale_layout);
        this.limitCountView = root.findViewById(R.id.limit_count_view);
        this.moreInfoLayout = root.findViewById(R.id.more_info_layout);
        // moreInfoToggle is not looked up; it is the barCodeArea TextView passed to the
        // constructor, so the two names share one view and its click handling.
        this.moreInfoToggle = barCodeArea;
        // Each lookup result is assigned to its field's declared type, so a view of another class
        // under normal_option or the ids above would throw ClassCastException here.
        this.normalOption = root.findViewById(R.id.normal_option);
    }

    /**
     * Abstract: a subclass stores the handler in the bindable field; setFragment is a second name
     * for it.
     */
    public abstract void setHandler(DishUpdateFragment handler);

    /** True for a weighed dish: the sale unit row shows in place of the unit row. */
    public abstract void setSwitchValue(Boolean switchValue);

    /**
     * Takes the page view model that the layout's expressions read; the field stays null until
     * this is called.
     */
    public abstract void setViewModel(DishUpdateViewModel viewModel);

    /**
     * Forwards to setHandler, so pages that bind themselves by either name fill the same handler
     * variable.
     */
    public void setFragment(DishUpdateFragment fragment) {
        setHandler(fragment);
    }

    /**
     * Forwards to setSwitchValue, so setIsWeight(true) and setSwitchValue(true) set the same flag.
     */
    public void setIsWeight(Boolean isWeight) {
        setSwitchValue(isWeight);
    }

    public static DishUpdateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates ng_dish_add_fragment through AppResources.LayoutIds with the default component,
        // typed to this class by the explicit argument so no cast follows.
        return ViewDataBinding.<DishUpdateBinding>inflateInternal(inflater,
                AppResources.LayoutIds.ng_dish_add_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
