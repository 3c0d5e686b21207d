/*
 * Abstract base for the ng_promotion_edit_common_view layout binding. It holds the seven views
 * that a subclass passes to the constructor and the four bindable variables the layout reads. The
 * getters return the fields as stored, null until a setter has run. The setters are abstract, so
 * how a change reaches the views depends on the subclass. The static inflate methods create an
 * instance through inflateInternal with the default or a given component.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO;
import com.sankuai.ngboss.mainfeature.promotion.view.widget.PromotionEditCommonView;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

public abstract class PromotionEditCommonBinding2 extends ViewDataBinding{

    public final LinearLayout container;
    public final NGSwitchLineView switchLine;
    public final NGSingleLineEditView editLine;
    public final NGSwitchLineView secondSwitchLine;
    public final NGSingleLineView lineView;
    public final NGSingleLineView secondLineView;
    public final TextView hintText;

    @Bindable
    protected String name;
    /**
     * A boxed Boolean, so besides true and false it can be null before any setter runs.
     */
    @Bindable
    protected Boolean switchOn;
    @Bindable
    protected StoreCampaignTO campaign;

    @Bindable
    protected PromotionEditCommonView editView;


    /**
     * The view references are stored as given without null checks, and the fields are final, so
     * each binding keeps the same views for its lifetime.
     */
    protected PromotionEditCommonBinding2(Object binding, View root, int localFieldCount
            , LinearLayout container
            , NGSwitchLineView switchLine
            , NGSingleLineEditView editLine
            , NGSwitchLineView secondSwitchLine
            , NGSingleLineView lineView
            , NGSingleLineView secondLineView
            , TextView hintText) {
        super(binding, root, localFieldCount);
        this.container = container;
        this.switchLine = switchLine;
        this.editLine = editLine;
        this.secondSwitchLine = secondSwitchLine;
        this.lineView = lineView;
        this.secondLineView = secondLineView;
        this.hintText = hintText;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public Boolean getSwitchOn() {
        return switchOn;
    }

    @Nullable
    public StoreCampaignTO getCampaign() {
        return campaign;
    }

    public abstract void setName(@Nullable String name);

    public abstract void setSwitchOn(@Nullable Boolean switchOn);

    public abstract void setCampaign(@Nullable StoreCampaignTO campaign);

    public abstract void setEditView(@Nullable PromotionEditCommonView editView);

    @NonNull
    public static PromotionEditCommonBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PromotionEditCommonBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The result is cast to this abstract type, so the layout id must be registered to one of
        // its subclasses or the cast throws ClassCastException.
        return (PromotionEditCommonBinding2)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_promotion_edit_common_view
                , parent, attachToParent, component);
    }


}
