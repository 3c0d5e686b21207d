/*
 * Wraps one spec row and carries four bindable values: the other-price setting, the page handler,
 * the row's SKU and the page view model, each set through its abstract setter. Sixteen views
 * arrive through the constructor. Thirteen more fields are second names for some of them, so each
 * pair refers to one view object. setFragment is a second name for setSpecHandler.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSkuTO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.OtherPriceConfig;
import com.sankuai.ngboss.mainfeature.dish.update.spec.DishSpecHandler;
import com.sankuai.ngboss.mainfeature.dish.update.spec.DishSpecUpdateViewModel;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;
import com.sankuai.ngboss.ui.line.NgSingleLineNumView;

/**
 * Binding for layout ng_dish_specs_item, one spec (SKU) row of the multi-spec page. The constructor takes
 * the views in the order DishSpecUpdateBinding passes them; DishSpecHandler reads some of them under its
 * own names.
 */
public abstract class DishSpecCellBinding extends ViewDataBinding {
    /**
     * The first sixteen fields are the constructor's views in parameter order; boxCountView,
     * specNameView and otherPriceLayout have no second name.
     */
    public final NgSingleLineNumView boxCountView;
    public final NGSingleLineView boxNameView;
    public final NGSingleLineEditView costPriceView;
    public final ImageView priceIconView;
    public final LinearLayout useBoxLayout;
    public final NGSingleLineEditView barcodeView;
    public final NGSingleLineView otherPriceView;
    public final LinearLayout otherPriceLayout;
    public final NGSwitchLineView useBoxSwitchView;
    public final View ngViewDishUpdateBottomDivide;
    public final NGSingleLineEditView priceView;
    public final View specHeadDivide;
    public final NGSingleLineView specNameView;
    public final TextView specNumber;
    public final NGSwitchLineView defaultSpecSwitchView;
    public final NGSingleLineEditView memberPriceView;
    /**
     * From here on each field is an alias set in the constructor; its declared type matches the
     * view it points at, so no cast is involved.
     */
    public final NGSingleLineEditView barcodeInput;
    public final View bottomSpace;
    public final LinearLayout boxLayout;
    public final NGSingleLineEditView boxPriceInput;
    public final NGSingleLineView boxSelectView;
    public final NGSwitchLineView boxSwitch;
    public final NGSwitchLineView defaultSpecCheck;
    public final ImageView deleteView;
    public final NGSingleLineEditView memberPriceInput;
    public final NGSingleLineView otherPriceText;
    public final NGSingleLineEditView priceInput;
    public final TextView specTitle;
    public final View topDivider;
    /**
     * The four bindable values start null and are filled only through their setters.
     */
    @Bindable
    protected OtherPriceConfig otherPriceConfig;
    @Bindable
    protected DishSpecHandler specHandler;
    @Bindable
    protected DishSkuTO sku;
    @Bindable
    protected DishSpecUpdateViewModel viewModel;

    /**
     * The parameter order must match the caller argument by argument. Several parameters share a
     * type, such as the four NGSingleLineEditView rows, so a swap would still compile and bind the
     * wrong row.
     */
    protected DishSpecCellBinding(Object bindingComponent, View root, int localFieldCount,
            NgSingleLineNumView boxCountView,
            NGSingleLineView boxNameView,
            NGSingleLineEditView costPriceView,
            ImageView priceIconView,
            LinearLayout useBoxLayout,
            NGSingleLineEditView barcodeView,
            NGSingleLineView otherPriceView,
            LinearLayout otherPriceLayout,
            NGSwitchLineView useBoxSwitchView,
            View ngViewDishUpdateBottomDivide,
            NGSingleLineEditView priceView,
            View specHeadDivide,
            NGSingleLineView specNameView,
            TextView specNumber,
            NGSwitchLineView defaultSpecSwitchView,
            NGSingleLineEditView memberPriceView) {
        super(bindingComponent, root, localFieldCount);
        this.boxCountView = boxCountView;
        this.boxNameView = boxNameView;
        this.costPriceView = costPriceView;
        this.priceIconView = priceIconView;
        this.useBoxLayout = useBoxLayout;
        this.barcodeView = barcodeView;
        this.otherPriceView = otherPriceView;
        this.otherPriceLayout = otherPriceLayout;
        this.useBoxSwitchView = useBoxSwitchView;
        this.ngViewDishUpdateBottomDivide = ngViewDishUpdateBottomDivide;
        this.priceView = priceView;
        this.specHeadDivide = specHeadDivide;
        this.specNameView = specNameView;
        this.specNumber = specNumber;
        this.defaultSpecSwitchView = defaultSpecSwitchView;
        this.memberPriceView = memberPriceView;
        this.barcodeInput = barcodeView;
        // bottomSpace and topDivider are plain Views: the dividers ngViewDishUpdateBottomDivide
        // and specHeadDivide under other names.
        this.bottomSpace = ngViewDishUpdateBottomDivide;
        this.boxLayout = useBoxLayout;
        // boxPriceInput points at costPriceView, so text read or written through it belongs to
        // that same row.
        this.boxPriceInput = costPriceView;
        this.boxSelectView = boxNameView;
        this.boxSwitch = useBoxSwitchView;
        this.defaultSpecCheck = defaultSpecSwitchView;
        // deleteView is the priceIconView image, so a click listener set on it is set on that
        // image.
        this.deleteView = priceIconView;
        this.memberPriceInput = memberPriceView;
        this.otherPriceText = otherPriceView;
        this.priceInput = priceView;
        // specTitle and specNumber are one TextView; setting its text through either name replaces
        // what the other shows.
        this.specTitle = specNumber;
        this.topDivider = specHeadDivide;
    }

    public abstract void setOtherPriceConfig(OtherPriceConfig otherPriceConfig);

    public abstract void setSpecHandler(DishSpecHandler specHandler);

    public abstract void setSku(DishSkuTO sku);

    public abstract void setViewModel(DishSpecUpdateViewModel viewModel);

    /**
     * Forwards to setSpecHandler, so callers using either name fill the same specHandler variable.
     */
    public void setFragment(DishSpecHandler fragment) {
        setSpecHandler(fragment);
    }

    public static DishSpecCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates ng_dish_specs_item with the default component; attachToRoot decides whether the
        // row is added to root.
        return ViewDataBinding.<DishSpecCellBinding>inflateInternal(inflater, AppResources.LayoutIds.ng_dish_specs_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
