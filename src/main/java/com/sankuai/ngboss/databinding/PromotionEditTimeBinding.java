/*
 * Declares the views and bindable variables of the promotion time-editing layout and inflates that
 * layout. Subclasses pass every view in through the constructor and implement the setters for the
 * presenter and store campaign, which fill the @Bindable fields read during binding. Both inflate
 * overloads end in inflateInternal with ng_promotion_edit_time_view, and the result is cast to
 * this type.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO;
import com.sankuai.ngboss.mainfeature.promotion.view.base.PromotionTimeFragment;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

public abstract class PromotionEditTimeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout llLimitDate;
    @NonNull
    public final LinearLayout llCommonView;
    @NonNull
    public final LinearLayout llSave;
    @NonNull
    public final RecyclerView rlTimeList;
    @NonNull
    public final NGSingleLineView singleLineDate;
    @NonNull
    public final NGSingleLineView singleLineDateType;
    @NonNull
    public final NGSingleLineView singleLineWeeks;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvMenuSelect;
    @NonNull
    public final TextView tvTimeTitle;
    @NonNull
    public final RecyclerView rvTimeOptions;

    /**
     * The PromotionTimeFragment that click handling and the time-option visibility read; set
     * through setPresenter so the change is marked for rebinding.
     */
    @Bindable
    protected PromotionTimeFragment mPresenter;

    /**
     * The campaign whose date, date type and weekday strings and whose flags drive the rows and
     * their visibility.
     */
    @Bindable
    protected StoreCampaignTO mStoreCampaign;

    /**
     * Views arrive in this parameter order, not in layout order; index is handed to
     * ViewDataBinding unchanged.
     */
    protected PromotionEditTimeBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        int index, LinearLayout llLimitDate, LinearLayout llCommonView, LinearLayout llSave,
        RecyclerView rlTimeList, NGSingleLineView singleLineDate, NGSingleLineView singleLineDateType,
        NGSingleLineView singleLineWeeks, TextView tvSubTitle, TextView tvTitle, TextView tvMenuSelect,
        TextView tvTimeTitle, RecyclerView rvTimeOptions) {
        super(_bindingComponent, _root, index);

        this.llLimitDate = llLimitDate;
        this.llCommonView = llCommonView;
        this.llSave = llSave;
        this.rlTimeList = rlTimeList;
        this.singleLineDate = singleLineDate;
        this.singleLineDateType = singleLineDateType;
        this.singleLineWeeks = singleLineWeeks;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvMenuSelect = tvMenuSelect;
        this.tvTimeTitle = tvTimeTitle;
        this.rvTimeOptions = rvTimeOptions;
    }
    /**
     * Implementations store the value, mark its dirty bit and request a rebind; null is accepted.
     */
    public abstract void setPresenter(@Nullable PromotionTimeFragment Presenter);

    public abstract void setStoreCampaign(@Nullable StoreCampaignTO StoreCampaign);

    @Nullable
    public PromotionTimeFragment getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static PromotionEditTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PromotionEditTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds only when the binding built for this layout is a subclass of this type.
        return (PromotionEditTimeBinding) ViewDataBinding
            .inflateInternal(inflater, AppResources.LayoutIds.ng_promotion_edit_time_view
                , root, attachToParent, bindingComponent);
    }
}
