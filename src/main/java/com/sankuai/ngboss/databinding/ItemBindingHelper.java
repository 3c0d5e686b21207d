/*
 * Typed handles for the income and expense part of the account book header: four amount texts, two
 * tip views and the month detail entry. The protected constructor stores them once. inflate and
 * bind both name ng_account_book_information_header_inout. bind casts whatever binding the library
 * returns for that view to this type.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binding of the account book header's income and expense part: income, expenses, manual income and balance.
 */
public abstract class ItemBindingHelper extends ViewDataBinding {
    @NonNull
    public final TextView tvIncome;
    @NonNull
    public final TextView tvExpenses;
    @NonNull
    public final TextView tvManualIncome;
    @NonNull
    public final TextView tvBalance;
    /**
     * Plain View handles: any click or visibility handling on the tips is set by callers.
     */
    @NonNull
    public final View incomeTip;
    @NonNull
    public final View expensesTip;
    /**
     * A plain View, so whatever opening the month detail does is attached outside this class.
     */
    @NonNull
    public final View monthDetailEntry;

    /**
     * A subclass must pass the four texts and then the three views in this order; swapping two
     * TextViews would compile and show figures in the wrong places.
     */
    protected ItemBindingHelper(Object bindingComponent, View root, int localFieldCount, TextView tvIncome, TextView tvExpenses, TextView tvManualIncome, TextView tvBalance, View incomeTip, View expensesTip, View monthDetailEntry) {
        super(bindingComponent, root, localFieldCount);
        this.tvIncome = tvIncome;
        this.tvExpenses = tvExpenses;
        this.tvManualIncome = tvManualIncome;
        this.tvBalance = tvBalance;
        this.incomeTip = incomeTip;
        this.expensesTip = expensesTip;
        this.monthDetailEntry = monthDetailEntry;
    }

    @NonNull
    public static ItemBindingHelper inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the header's income and expense part with the default component.
        return inflateInternal(inflater, R.layout.ng_account_book_information_header_inout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBindingHelper bind(@NonNull View view) {
        return (ItemBindingHelper) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_account_book_information_header_inout);
    }
}
