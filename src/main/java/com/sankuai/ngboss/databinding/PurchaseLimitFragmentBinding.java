/*
 * Declares the binding base for the purchase-limit fragment layout. It holds two public edit-line
 * views plus two bindable variables: a PurchaseLimitFragment presenter and a PurchaseLimitTO
 * value. The abstract setters let the subclass mark its own dirty state before rebinding.
 * Inflation goes through the default-component overload to the deprecated one, which passes the
 * layout ID to inflateInternal and casts the result.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.promotion.model.PurchaseLimitTO;
import com.sankuai.ngboss.mainfeature.promotion.view.base.PurchaseLimitFragment;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;

public abstract class PurchaseLimitFragmentBinding extends ViewDataBinding {
    public final NGSingleLineEditView minLimitInput;
    public final NGSingleLineEditView maxLimitInput;
    /**
     * Both variables are protected so the subclass can read them during binding; they stay null
     * until their setters run.
     */
    @Bindable
    protected PurchaseLimitFragment mPresenter;
    @Bindable
    protected PurchaseLimitTO mPurchaseLimit;

    protected PurchaseLimitFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,NGSingleLineEditView minLimitInput,NGSingleLineEditView maxLimitInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.minLimitInput = minLimitInput;
        this.maxLimitInput = maxLimitInput;
    }

    public abstract void setPresenter(PurchaseLimitFragment Presenter);
    public abstract void setPurchaseLimit(PurchaseLimitTO PurchaseLimit);

    public static PurchaseLimitFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PurchaseLimitFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (PurchaseLimitFragmentBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_promotion_limit_fragment, root, attachToRoot, component);
    }
}
