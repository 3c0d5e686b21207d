/*
 * Gathers the views of the screen that edits one optional combo group: name entry with quick-name
 * menu, amount and percent inputs, multi-select switch, sku list, tips and bottom bar. The
 * constructor takes all twenty views already found and exposes each as a final field. Four bound
 * values feed the layout: the group being edited, a flag for the bottom bar, the fragment acting
 * as event handler, and the shared combo view model. Each has an abstract setter, and none has a
 * getter here. inflate and bind both resolve ng_dish_combo_optional_group_update_fragment through
 * the default component.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.association.DishAssocitionView;
import com.sankuai.ngboss.mainfeature.dish.combo.DishComboViewModel;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboGroupTO;
import com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboGroupFragment;
import com.sankuai.ngboss.ui.edit.NgInputEditText;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

/**
 * Binding of ng_dish_combo_optional_group_update_fragment: an optional group's name, its "pick N"
 * amount and price share, its dishes and the delete bar.
 */
public abstract class DishComboOptionalGroupUpdateFragmentBindingBase extends ViewDataBinding {
    @NonNull
    public final NgInputEditText amountEdit;
    @NonNull
    public final DishAssocitionView quickNameMenu;
    @NonNull
    public final NGSwitchLineView multiCheckSwitch;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final RelativeLayout skuRuleLayout;
    @NonNull
    public final NgInputEditText percentEdit;
    @NonNull
    public final TextView selectedCountText;
    @NonNull
    public final ImageView quantityTipImage;
    @NonNull
    public final ImageView priceTipImage;
    @NonNull
    public final LinearLayout groupAmountLayout;
    @NonNull
    public final TextView priceTitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView skuRecyclerView;
    @NonNull
    public final TextView relatedSkuText;
    @NonNull
    public final NGSingleLineEditView nameEdit;
    @NonNull
    public final TextView groupNumText;
    @NonNull
    public final TextView comboPriceText;
    @NonNull
    public final TextView requiredNumText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView selectSkuText;

    /**
     * The group under edit; layout expressions read its fields, so it is null until setItem runs.
     */
    @Nullable
    protected DishComboGroupTO item;
    /**
     * Boxed Boolean: null is possible and distinct from false, and nothing here converts it.
     */
    @Nullable
    protected Boolean hideBottom;
    /**
     * The fragment type is referenced directly, so layout click expressions can call its methods.
     */
    @Nullable
    protected DishComboGroupFragment handler;
    /**
     * Shared combo view model, giving the layout state beyond the single group.
     */
    @Nullable
    protected DishComboViewModel viewModel;

    /**
     * The parameter order must match the order in which the subclass passes the mapped views,
     * since every view has the same role-free type signature position.
     */
    protected DishComboOptionalGroupUpdateFragmentBindingBase(Object bindingComponent, View root, int localFieldCount,
            NgInputEditText amountEdit, DishAssocitionView quickNameMenu, NGSwitchLineView multiCheckSwitch,
            LinearLayout bottomLayout, RelativeLayout skuRuleLayout, NgInputEditText percentEdit, TextView selectedCountText,
            ImageView quantityTipImage, ImageView priceTipImage, LinearLayout groupAmountLayout, TextView priceTitleText,
            TextView titleText, RecyclerView skuRecyclerView, TextView relatedSkuText, NGSingleLineEditView nameEdit,
            TextView groupNumText, TextView comboPriceText, TextView requiredNumText, TextView amountText,
            TextView selectSkuText) {
        // localFieldCount reserves observable slots for whatever fields the subclass watches.
        super(bindingComponent, root, localFieldCount);
        this.amountEdit = amountEdit;
        this.quickNameMenu = quickNameMenu;
        this.multiCheckSwitch = multiCheckSwitch;
        this.bottomLayout = bottomLayout;
        this.skuRuleLayout = skuRuleLayout;
        this.percentEdit = percentEdit;
        this.selectedCountText = selectedCountText;
        this.quantityTipImage = quantityTipImage;
        this.priceTipImage = priceTipImage;
        this.groupAmountLayout = groupAmountLayout;
        this.priceTitleText = priceTitleText;
        this.titleText = titleText;
        this.skuRecyclerView = skuRecyclerView;
        this.relatedSkuText = relatedSkuText;
        this.nameEdit = nameEdit;
        this.groupNumText = groupNumText;
        this.comboPriceText = comboPriceText;
        this.requiredNumText = requiredNumText;
        this.amountText = amountText;
        this.selectSkuText = selectSkuText;
    }

    /**
     * Abstract; storing the group and refreshing the views are left to the subclass.
     */
    public abstract void setItem(@Nullable DishComboGroupTO item);

    /**
     * Abstract; the subclass decides how this value affects the bottom bar.
     */
    public abstract void setHideBottom(@Nullable Boolean hideBottom);

    /**
     * Abstract; handler wiring is left to the subclass.
     */
    public abstract void setHandler(@Nullable DishComboGroupFragment handler);

    /**
     * Abstract; a view model set here reaches the layout only through the subclass.
     */
    public abstract void setViewModel(@Nullable DishComboViewModel viewModel);

    @NonNull
    public static DishComboOptionalGroupUpdateFragmentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A fragment normally passes its container and false, so the fragment framework attaches
        // the root later.
        return inflateInternal(inflater, R.layout.ng_dish_combo_optional_group_update_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DishComboOptionalGroupUpdateFragmentBindingBase bind(@NonNull View view) {
        // The view must be the root of this layout for the cast to succeed.
        return (DishComboOptionalGroupUpdateFragmentBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_combo_optional_group_update_fragment);
    }
}
