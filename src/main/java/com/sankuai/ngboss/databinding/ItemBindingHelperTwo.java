/*
 * Typed handles for the loan part of the account book header: four text views, stored once by the
 * protected constructor in the order borrow, lend, repay, collect. inflate and bind reach
 * ng_account_book_information_header_loan through the default component.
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
 * Binding of the account book header's loan part: borrowed, lent, debt repaid and debt collected.
 */
public abstract class ItemBindingHelperTwo extends ViewDataBinding {
    @NonNull
    public final TextView tvBorrow;
    @NonNull
    public final TextView tvLend;
    @NonNull
    public final TextView tvRepayDebt;
    @NonNull
    public final TextView tvCollectDebt;

    /**
     * All four arguments are TextView, so a swapped pair compiles and shows two figures in each
     * other's place.
     */
    protected ItemBindingHelperTwo(Object bindingComponent, View root, int localFieldCount, TextView tvBorrow, TextView tvLend, TextView tvRepayDebt, TextView tvCollectDebt) {
        super(bindingComponent, root, localFieldCount);
        this.tvBorrow = tvBorrow;
        this.tvLend = tvLend;
        this.tvRepayDebt = tvRepayDebt;
        this.tvCollectDebt = tvCollectDebt;
    }

    @NonNull
    public static ItemBindingHelperTwo inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the loan part of the header with the default component.
        return inflateInternal(inflater, R.layout.ng_account_book_information_header_loan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBindingHelperTwo bind(@NonNull View view) {
        // Casts whatever binding the library returns for a view of this layout.
        return (ItemBindingHelperTwo) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_account_book_information_header_loan);
    }
}
