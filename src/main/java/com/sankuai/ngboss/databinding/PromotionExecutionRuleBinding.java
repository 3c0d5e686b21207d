/*
 * Declares the views and bindable variables of the execution-rule settings layout: title and
 * subtitle texts, rule containers, save and cancel texts and the root ScrollView. A subclass
 * passes the views in through the constructor and implements the setters that fill mPresenter and
 * mEnabled. Both inflate overloads hand ng_promotion_execution_rule_setting_fragment to
 * inflateInternal and cast the result to this type.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.promotion.view.base.ExecutionRuleSettingFragment;

public abstract class PromotionExecutionRuleBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView tvRuleTitle;
    @NonNull
    public final TextView tvRuleSubtitle;
    @NonNull
    public final LinearLayout llRuleContainer;
    @NonNull
    public final LinearLayout llRuleStart;
    @NonNull
    public final LinearLayout llRuleEnd;
    @NonNull
    public final LinearLayout llRuleDate;
    @NonNull
    public final LinearLayout llRuleOptions;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final ScrollView scrollRoot;

    /**
     * The ExecutionRuleSettingFragment this layout binds to, filled by setPresenter and returned
     * unchanged by getPresenter.
     */
    @Bindable
    protected ExecutionRuleSettingFragment mPresenter;

    /**
     * Boxed, so besides true and false it can be null; getEnabled returns it as stored.
     */
    @Bindable
    protected Boolean mEnabled;

    /**
     * Subclasses must pass views in this parameter order; index is handed to ViewDataBinding
     * unchanged.
     */
    protected PromotionExecutionRuleBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        int index, TextView tvRuleTitle, TextView tvRuleSubtitle, LinearLayout llRuleContainer,
        LinearLayout llRuleStart, LinearLayout llRuleEnd, LinearLayout llRuleDate, LinearLayout llRuleOptions,
        TextView tvSave, TextView tvCancel, ScrollView scrollRoot) {
        super(_bindingComponent, _root, index);

        this.tvRuleTitle = tvRuleTitle;
        this.tvRuleSubtitle = tvRuleSubtitle;
        this.llRuleContainer = llRuleContainer;
        this.llRuleStart = llRuleStart;
        this.llRuleEnd = llRuleEnd;
        this.llRuleDate = llRuleDate;
        this.llRuleOptions = llRuleOptions;
        this.tvSave = tvSave;
        this.tvCancel = tvCancel;
        this.scrollRoot = scrollRoot;
    }
    /**
     * Implementations store the fragment for binding; null is accepted.
     */
    public abstract void setPresenter(@Nullable ExecutionRuleSettingFragment Presenter);

    /**
     * Null is accepted, so how an unset value shows is left to the implementation.
     */
    public abstract void setEnabled(@Nullable Boolean Enabled);

    @Nullable
    public ExecutionRuleSettingFragment getPresenter() {
        return mPresenter;
    }

    @Nullable
    public Boolean getEnabled() {
        return mEnabled;
    }

    @NonNull
    public static PromotionExecutionRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PromotionExecutionRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds only when the binding built for this layout is a subclass of this type.
        return (PromotionExecutionRuleBinding) ViewDataBinding
            .inflateInternal(inflater, AppResources.LayoutIds.ng_promotion_execution_rule_setting_fragment
                , root, attachToParent, bindingComponent);
    }
}
