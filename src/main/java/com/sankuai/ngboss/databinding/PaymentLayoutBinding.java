/*
 * Abstract binding for the layout ng_home_payment_layout. It holds seven views, two of them plain
 * Views, and a bindable PaymentDetailHolder for a subclass to read during binding. The static
 * inflate methods inflate that layout through ViewDataBinding.inflateInternal and cast the result.
 * After inflating, callers supply the data with setPaymentState.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.PaymentDetailAdapter;
import com.sankuai.ngboss.ui.fonttext.MTFontTextView;

public abstract class PaymentLayoutBinding extends ViewDataBinding {

    public final MTFontTextView titleView;
    public final TextView amountView;
    public final View dividerTop;
    public final TextView labelView;
    public final TextView valueView;
    public final View dividerBottom;
    public final TextView footerView;

    @Bindable
    protected PaymentDetailAdapter.PaymentDetailHolder paymentState;

    /**
     * Stores each view unchanged; the subclass must pass them in this order.
     */
    protected PaymentLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                   MTFontTextView titleView, TextView amountView, View dividerTop,
                                   TextView labelView, TextView valueView, View dividerBottom,
                                   TextView footerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.amountView = amountView;
        this.dividerTop = dividerTop;
        this.labelView = labelView;
        this.valueView = valueView;
        this.dividerBottom = dividerBottom;
        this.footerView = footerView;
    }

    /**
     * Passes android.databinding.DataBindingUtil.getDefaultComponent() as the component to the four-argument overload.
     */
    public static PaymentLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, so all inflation goes through one path.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument overload calls this one; the component goes unchanged to inflateInternal.
     */
    @Deprecated
    public static PaymentLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                               Object bindingComponent) {
        // The cast throws ClassCastException if the layout is bound to a different binding type.
        return (PaymentLayoutBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_home_payment_layout, root, attachToRoot, bindingComponent);
    }

    /**
     * Implementations store the holder and schedule a rebind that reads it.
     */
    public abstract void setPaymentState(PaymentDetailAdapter.PaymentDetailHolder paymentState);
}
