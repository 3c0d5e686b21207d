/*
 * Typed handle for the editable nth-discount header layout. It exposes a switch row, a divider, a
 * question-mark row, two text inputs, three description texts and a single-line row, and holds two
 * variables: an NthDiscountItem and a nullable editable flag. A caller inflates it, then sets the
 * item and the flag. The concrete subclass fills the views from the item, writes typed input back
 * into it, and uses the flag to toggle editing on the threshold row.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.NthDiscountItem;

public abstract class NthDiscountHeaderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.sankuai.ngboss.ui.line.NGSwitchLineView switchLine;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final com.sankuai.ngboss.ui.line.NGSingleLineQuestionMarkView descriptionLine;
    @NonNull
    public final android.widget.EditText thresholdInput;
    @NonNull
    public final android.widget.TextView headerDescription;
    @NonNull
    public final android.widget.EditText valueInput;
    @NonNull
    public final android.widget.TextView valueFirstDescription;
    @NonNull
    public final android.widget.TextView valueSecondDescription;
    @NonNull
    public final com.sankuai.ngboss.ui.line.NGSingleLineView thresholdLine;

    @Bindable
    protected Boolean editable;
    @Bindable
    protected NthDiscountItem mViewModel;

    protected NthDiscountHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sankuai.ngboss.ui.line.NGSwitchLineView switchLine
        , android.view.View divider
        , com.sankuai.ngboss.ui.line.NGSingleLineQuestionMarkView descriptionLine
        , android.widget.EditText thresholdInput
        , android.widget.TextView headerDescription
        , android.widget.EditText valueInput
        , android.widget.TextView valueFirstDescription
        , android.widget.TextView valueSecondDescription
        , com.sankuai.ngboss.ui.line.NGSingleLineView thresholdLine
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchLine = switchLine;
        this.divider = divider;
        this.descriptionLine = descriptionLine;
        this.thresholdInput = thresholdInput;
        this.headerDescription = headerDescription;
        this.valueInput = valueInput;
        this.valueFirstDescription = valueFirstDescription;
        this.valueSecondDescription = valueSecondDescription;
        this.thresholdLine = thresholdLine;
    }
    /**
     * Both setters are implemented by the concrete subclass, each setting its own dirty bit before
     * a rebind.
     */
    public abstract void setViewModel(@Nullable NthDiscountItem viewModel);

    /**
     * Setting this refreshes only the threshold row's editable state, not the item-derived views.
     */
    public abstract void setEditable(@Nullable Boolean editable);

    @NonNull
    public static NthDiscountHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component overload; the four-argument form inflates the header layout resource.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NthDiscountHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_promotion_nth_discount_header_layout, root, attachToRoot, bindingComponent);
    }

    public Boolean getEditable() {
        return editable;
    }

    public NthDiscountItem getViewModel() {
        return mViewModel;
    }
}
