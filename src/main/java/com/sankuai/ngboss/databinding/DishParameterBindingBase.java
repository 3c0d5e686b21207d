/*
 * Holds every view of the dish parameter form row, handed in by a subclass through the
 * constructor, together with two bound values: the parameter VO and the row binder. The
 * constructor stores several views a second time under the names the row binder reads, so both
 * names point at one object and a change made through either shows in the other. The department
 * and tax-rate sub-bindings are wrapped in DepartmentLine and TaxLine, which pick out their
 * inherit and value lines and show or hide the value. setItem and setBinder only forward to the
 * abstract setVo and setAdapter, so storing and rebinding is left to the subclass.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.adapter.DishParamsContentBinder;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishParamsBaseVO;
import com.sankuai.ngboss.mainfeature.dish.view.widget.NgImageDisplayLineView;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

/**
 * Binding of ng_dish_content_binder_item, the form row of a dish parameter (name, prices, codes,
 * remarks, print, pictures, department and tax rate, linked dishes). The row binder reads some
 * views under its own names (nameInput, priceInput, departmentLine, taxLine, ...): they are the
 * same views.
 */
public abstract class DishParameterBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView linkCountText;
    /**
     * Sub-binding of the included department layout; the constructor wraps it in departmentLine
     * when it is not null.
     */
    @NonNull
    public final DepartmentBaseBinding departmentBinding;
    /**
     * Sub-binding of the included tax-rate layout; the constructor wraps it in taxLine when it is
     * not null.
     */
    @NonNull
    public final NgBaseTaxRateItemBinding taxRateItemBinding;
    @NonNull
    public final NgImageDisplayLineView boxImageView;
    @NonNull
    public final NGSwitchLineView tempCorrectSwitch;
    @NonNull
    public final NGSingleLineView printsView;
    @NonNull
    public final NGSingleLineEditView barcodeEdit;
    @NonNull
    public final RelativeLayout adapterLayout;
    /**
     * Editable cost price line; the binder reaches it as otherPriceInput, not through
     * otherPriceView.
     */
    @NonNull
    public final NGSingleLineEditView costPriceEdit;
    @NonNull
    public final NGSwitchLineView printKitchenSwitch;
    @NonNull
    public final TextView lunchBoxTitle;
    @NonNull
    public final RelativeLayout printKitchenLayout;
    @NonNull
    public final TextView ngLinkTitleName;
    @NonNull
    public final TextView ngLinkTitleSalePrice;
    @NonNull
    public final TextView ngLinkTitleVipPrice;
    @NonNull
    public final TextView ngLinkTv;
    @NonNull
    public final TextView ngLunchName;
    @NonNull
    public final NGSingleLineEditView nameEdit;
    @NonNull
    public final NGSingleLineEditView numberCodeEdit;
    @NonNull
    public final NGSingleLineView otherPriceView;
    @NonNull
    public final NGSingleLineEditView pinyinEdit;
    @NonNull
    public final NGSingleLineEditView priceEdit;
    @NonNull
    public final View listTitleDivider;
    @NonNull
    public final NGSingleLineView saleStatusView;
    /**
     * Editable shelf-life line; the binder reaches it as quantityInput.
     */
    @NonNull
    public final NGSingleLineEditView shelfLifeEdit;
    @NonNull
    public final NgImageDisplayLineView sideImageView;
    @NonNull
    public final RelativeLayout linkDishLayout;
    @NonNull
    public final NGSwitchLineView manualDiscountSwitch;
    @NonNull
    public final NGSingleLineEditView remarkOneEdit;
    @NonNull
    public final NGSingleLineEditView remarkTwoEdit;

    /** The row binder's names for the same views. */
    public final NGSingleLineEditView nameInput;
    public final NGSingleLineEditView pinyinInput;
    public final NGSingleLineEditView priceInput;
    public final NGSingleLineEditView otherPriceInput;
    /**
     * Points at shelfLifeEdit, so quantity values the binder writes land in the shelf-life line.
     */
    public final NGSingleLineEditView quantityInput;
    public final NGSingleLineEditView barcodeInput;
    public final NGSingleLineEditView codeInput;
    /**
     * printConfigText and printConfigLabel both point at printsView; the label is only typed as a
     * plain View.
     */
    public final NGSingleLineView printConfigText;
    public final View printConfigLabel;
    public final NGSingleLineView saleStatusText;
    public final NgImageDisplayLineView mainImageLine;
    public final NgImageDisplayLineView secondImageLine;
    /**
     * Null when the department sub-binding passed in was null, so callers must check before use.
     */
    public final DepartmentLine departmentLine;
    /**
     * Null when the tax-rate sub-binding passed in was null.
     */
    public final TaxLine taxLine;

    /**
     * Filled by the subclass in setVo; getVo returns it, and it stays null until a VO is set.
     */
    @Nullable
    protected DishParamsBaseVO vo;
    /**
     * The row binder, stored by the subclass in setAdapter; null until one is set.
     */
    @Nullable
    protected DishParamsContentBinder adapter;

    protected DishParameterBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView linkCountText, DepartmentBaseBinding departmentBinding, NgBaseTaxRateItemBinding taxRateItemBinding,
            NgImageDisplayLineView boxImageView, NGSwitchLineView tempCorrectSwitch, NGSingleLineView printsView,
            NGSingleLineEditView barcodeEdit, RelativeLayout adapterLayout, NGSingleLineEditView costPriceEdit,
            NGSwitchLineView printKitchenSwitch, TextView lunchBoxTitle, RelativeLayout printKitchenLayout,
            TextView ngLinkTitleName, TextView ngLinkTitleSalePrice, TextView ngLinkTitleVipPrice, TextView ngLinkTv,
            TextView ngLunchName, NGSingleLineEditView nameEdit, NGSingleLineEditView numberCodeEdit,
            NGSingleLineView otherPriceView, NGSingleLineEditView pinyinEdit, NGSingleLineEditView priceEdit,
            View listTitleDivider, NGSingleLineView saleStatusView, NGSingleLineEditView shelfLifeEdit,
            NgImageDisplayLineView sideImageView, RelativeLayout linkDishLayout, NGSwitchLineView manualDiscountSwitch,
            NGSingleLineEditView remarkOneEdit, NGSingleLineEditView remarkTwoEdit) {
        // localFieldCount is the number of observable fields the base binding tracks for this
        // layout.
        super(bindingComponent, root, localFieldCount);
        this.linkCountText = linkCountText;
        this.departmentBinding = departmentBinding;
        this.taxRateItemBinding = taxRateItemBinding;
        this.boxImageView = boxImageView;
        this.tempCorrectSwitch = tempCorrectSwitch;
        this.printsView = printsView;
        this.barcodeEdit = barcodeEdit;
        this.adapterLayout = adapterLayout;
        this.costPriceEdit = costPriceEdit;
        this.printKitchenSwitch = printKitchenSwitch;
        this.lunchBoxTitle = lunchBoxTitle;
        this.printKitchenLayout = printKitchenLayout;
        this.ngLinkTitleName = ngLinkTitleName;
        this.ngLinkTitleSalePrice = ngLinkTitleSalePrice;
        this.ngLinkTitleVipPrice = ngLinkTitleVipPrice;
        this.ngLinkTv = ngLinkTv;
        this.ngLunchName = ngLunchName;
        this.nameEdit = nameEdit;
        this.numberCodeEdit = numberCodeEdit;
        this.otherPriceView = otherPriceView;
        this.pinyinEdit = pinyinEdit;
        this.priceEdit = priceEdit;
        this.listTitleDivider = listTitleDivider;
        this.saleStatusView = saleStatusView;
        this.shelfLifeEdit = shelfLifeEdit;
        this.sideImageView = sideImageView;
        this.linkDishLayout = linkDishLayout;
        this.manualDiscountSwitch = manualDiscountSwitch;
        this.remarkOneEdit = remarkOneEdit;
        this.remarkTwoEdit = remarkTwoEdit;
        // The aliases are set after the primary fields and reuse the same objects, so they need no
        // lookups of their own.
        this.nameInput = nameEdit;
        this.pinyinInput = pinyinEdit;
        this.priceInput = priceEdit;
        // otherPriceInput takes the cost price edit line, because otherPriceView is a non-editable
        // NGSingleLineView.
        this.otherPriceInput = costPriceEdit;
        this.quantityInput = shelfLifeEdit;
        this.barcodeInput = barcodeEdit;
        this.codeInput = numberCodeEdit;
        this.printConfigText = printsView;
        this.printConfigLabel = printsView;
        this.saleStatusText = saleStatusView;
        this.mainImageLine = boxImageView;
        this.secondImageLine = sideImageView;
        // Wrapping happens only for a non-null sub-binding; a null one leaves the wrapper null
        // instead of failing in the DepartmentLine constructor.
        this.departmentLine = departmentBinding == null ? null : new DepartmentLine(departmentBinding);
        this.taxLine = taxRateItemBinding == null ? null : new TaxLine(taxRateItemBinding);
    }

    /**
     * Implemented by the subclass, which stores the VO in vo and schedules a rebind.
     */
    public abstract void setVo(@Nullable DishParamsBaseVO vo);

    public abstract void setAdapter(@Nullable DishParamsContentBinder adapter);

    /**
     * Same as setVo, under the name the row binder calls.
     */
    public void setItem(@Nullable DishParamsBaseVO item) {
        setVo(item);
    }

    /**
     * Same as setAdapter, under the name the row binder calls.
     */
    public void setBinder(@Nullable DishParamsContentBinder binder) {
        setAdapter(binder);
    }

    @Nullable
    public DishParamsBaseVO getVo() {
        return vo;
    }

    @NonNull
    public static DishParameterBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates ng_dish_content_binder_item with the default binding component; the result type
        // is inferred from this method's return type.
        return inflateInternal(inflater, R.layout.ng_dish_content_binder_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The department lines of the included ng_base_department: the inherit setting (also the
     * mark that side and lunch box rows show) and the department value.
     */
    public static final class DepartmentLine {
        /**
         * modeBadge and inheritText are the same settingView, once as a plain View and once as a
         * line view.
         */
        public final View modeBadge;
        public final NGSingleLineView inheritText;
        public final NGSingleLineView nameText;
        /**
         * Kept only so that setValueDisabled can reach setReadOnly on the sub-binding.
         */
        private final DepartmentBaseBinding binding;

        DepartmentLine(DepartmentBaseBinding binding) {
            this.binding = binding;
            this.modeBadge = binding.settingView;
            this.inheritText = binding.settingView;
            this.nameText = binding.selectView;
        }

        /**
         * GONE also frees the line's space, so rows below move up when the value is hidden.
         */
        public void setShowValue(boolean show) {
            nameText.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        /** A disabled value can't be chosen (inherited from the category). */
        public void setValueDisabled(boolean disabled) {
            // Passes the flag to the sub-binding's read-only setting; nothing is changed on this
            // wrapper's own views.
            binding.setReadOnly(disabled);
        }
    }

    /**
     * The tax lines of the included ng_base_tax_rate_item: the inherit setting and the rate value,
     * in its row.
     */
    public static final class TaxLine {
        /**
         * rateRow and rateText are the same taxRateView, once typed as a plain View.
         */
        public final View rateRow;
        public final NGSingleLineView inheritText;
        public final NGSingleLineView rateText;

        TaxLine(NgBaseTaxRateItemBinding binding) {
            this.rateRow = binding.taxRateView;
            this.inheritText = binding.taxCategoryView;
            this.rateText = binding.taxRateView;
        }

        /**
         * Hides only the rate line; the inherit line stays visible either way.
         */
        public void setShowValue(boolean show) {
            rateText.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
