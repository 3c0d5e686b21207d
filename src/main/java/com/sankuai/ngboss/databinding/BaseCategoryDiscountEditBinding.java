package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.promotion.view.categorydiscount.NonScrollExpandableListView;
import com.sankuai.ngboss.mainfeature.promotion.view.widget.PromotionEditCommonView;
import com.sankuai.ngboss.ui.tip.NGTipLayout;

/**
 * Binding for layout ng_category_discount_edit_fragment: the category discount form.
 */
public abstract class BaseCategoryDiscountEditBinding extends ViewDataBinding {
    public final TextView categoryAddView;
    public final NonScrollExpandableListView categoryListView;
    public final TextView editRateView;
    public final RelativeLayout editTitleLayout;
    public final TextView titleView;
    public final PromotionEditCommonView commonView;
    public final Button saveButton;
    public final LinearLayout saveLayout;
    public final NGTipLayout tipLayout;
    @Bindable
    protected Boolean tipVisible;

    protected BaseCategoryDiscountEditBinding(Object bindingComponent, View root, int localFieldCount,
            TextView categoryAddView, NonScrollExpandableListView categoryListView, TextView editRateView,
            RelativeLayout editTitleLayout, TextView titleView, PromotionEditCommonView commonView,
            Button saveButton, LinearLayout saveLayout, NGTipLayout tipLayout) {
        super(bindingComponent, root, localFieldCount);
        this.categoryAddView = categoryAddView;
        this.categoryListView = categoryListView;
        this.editRateView = editRateView;
        this.editTitleLayout = editTitleLayout;
        this.titleView = titleView;
        this.commonView = commonView;
        this.saveButton = saveButton;
        this.saveLayout = saveLayout;
        this.tipLayout = tipLayout;
    }

    public abstract void setTipVisible(Boolean tipVisible);
}
