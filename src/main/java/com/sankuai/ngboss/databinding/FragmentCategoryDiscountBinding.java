/*
 * Abstract binding for the category discount edit form. It holds the picker and set-all buttons,
 * the expandable category list, title bar, common promotion view, save button and layout, and the
 * tip layout. Subclasses pass those views to the constructor and implement setTipVisible. inflate
 * resolves the layout through LayoutIds and lets inflateInternal create the registered concrete
 * binding with the default component. The submit flag goes straight onto the save button's enabled
 * state instead of waiting for a rebind pass.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources.LayoutIds;
import com.sankuai.ngboss.mainfeature.promotion.view.categorydiscount.NonScrollExpandableListView;
import com.sankuai.ngboss.mainfeature.promotion.view.widget.PromotionEditCommonView;
import com.sankuai.ngboss.ui.tip.NGTipLayout;

/**
 * Binding for layout ng_category_discount_edit_fragment: the category discount form.
 */
public abstract class FragmentCategoryDiscountBinding extends ViewDataBinding {
    public final TextView categoryPickerButton;
    public final NonScrollExpandableListView expandableListView;
    public final TextView setAllRateButton;
    public final RelativeLayout editTitleLayout;
    public final TextView titleView;
    public final PromotionEditCommonView commonView;
    public final Button submitButton;
    public final LinearLayout saveLayout;
    public final NGTipLayout tipLayout;
    @Bindable
    protected Boolean tipVisible;
    /**
     * Starts false, but the button keeps whatever enabled state the layout gives it until
     * setSubmitEnabled is first called.
     */
    @Bindable
    protected boolean submitEnabled;

    protected FragmentCategoryDiscountBinding(Object bindingComponent, View root, int localFieldCount,
            TextView categoryPickerButton, NonScrollExpandableListView expandableListView, TextView setAllRateButton,
            RelativeLayout editTitleLayout, TextView titleView, PromotionEditCommonView commonView,
            Button submitButton, LinearLayout saveLayout, NGTipLayout tipLayout) {
        super(bindingComponent, root, localFieldCount);
        this.categoryPickerButton = categoryPickerButton;
        this.expandableListView = expandableListView;
        this.setAllRateButton = setAllRateButton;
        this.editTitleLayout = editTitleLayout;
        this.titleView = titleView;
        this.commonView = commonView;
        this.submitButton = submitButton;
        this.saveLayout = saveLayout;
        this.tipLayout = tipLayout;
    }

    /**
     * Takes a boxed Boolean, so null can be passed, and how null is shown is left to the subclass.
     */
    public abstract void setTipVisible(Boolean tipVisible);

    public static FragmentCategoryDiscountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, LayoutIds.ng_category_discount_edit_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public boolean getSubmitEnabled() {
        return submitEnabled;
    }

    /** Whether the save button takes clicks. */
    public void setSubmitEnabled(boolean submitEnabled) {
        this.submitEnabled = submitEnabled;
        // Changes the view immediately on the calling thread, so it must run on the main thread
        // and needs no executePendingBindings.
        submitButton.setEnabled(submitEnabled);
    }
}
