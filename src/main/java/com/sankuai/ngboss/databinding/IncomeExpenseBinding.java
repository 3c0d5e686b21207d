/*
 * Typed handles for the receivables and deposits card. Each amount has an integer-part text, a
 * decimal-part text and an info icon. Two checked text views and one empty view follow. The
 * protected constructor stores the nine views in a fixed order, and IncomeExpenseBindingImpl feeds
 * that order from its mapped array. inflate and bind both name ng_account_book_income_expense with
 * the default component.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_account_book_income_expense, the group's receivables and deposits card with the
 * prepayments/payables switch and the empty view of the selected list.
 */
public abstract class IncomeExpenseBinding extends ViewDataBinding {
    /**
     * Integer part of the receivables amount; the decimal part has its own view, so both must be
     * set to show a whole figure.
     */
    @NonNull
    public final TextView receivablesIntText;
    @NonNull
    public final TextView receivablesDecimalText;
    @NonNull
    public final ImageView receivablesInfoIcon;
    /**
     * Same split as receivables: integer part here, decimal part in depositDecimalText.
     */
    @NonNull
    public final TextView depositIntText;
    @NonNull
    public final TextView depositDecimalText;
    @NonNull
    public final ImageView depositInfoIcon;
    /**
     * CheckedTextView keeps its own checked state; nothing here links it to payableRadio, so
     * unchecking the other one is left to the caller.
     */
    @NonNull
    public final CheckedTextView prePaymentRadio;
    @NonNull
    public final CheckedTextView payableRadio;
    /**
     * A single empty view, whichever of the two options is checked.
     */
    @NonNull
    public final View ngEmptyView;

    /**
     * A subclass must pass the nine views in this order, the receivables trio, the deposit trio,
     * the two checked views, then the empty view; swapping two of the same type would compile and
     * misplace them.
     */
    protected IncomeExpenseBinding(Object bindingComponent, View root, int localFieldCount, TextView receivablesIntText,
            TextView receivablesDecimalText, ImageView receivablesInfoIcon, TextView depositIntText, TextView depositDecimalText,
            ImageView depositInfoIcon, CheckedTextView prePaymentRadio, CheckedTextView payableRadio, View ngEmptyView) {
        super(bindingComponent, root, localFieldCount);
        this.receivablesIntText = receivablesIntText;
        this.receivablesDecimalText = receivablesDecimalText;
        this.receivablesInfoIcon = receivablesInfoIcon;
        this.depositIntText = depositIntText;
        this.depositDecimalText = depositDecimalText;
        this.depositInfoIcon = depositInfoIcon;
        this.prePaymentRadio = prePaymentRadio;
        this.payableRadio = payableRadio;
        this.ngEmptyView = ngEmptyView;
    }

    @NonNull
    public static IncomeExpenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_account_book_income_expense, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncomeExpenseBinding bind(@NonNull View view) {
        // Casts whatever binding the library returns for a view of this layout.
        return (IncomeExpenseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_account_book_income_expense);
    }
}
