/*
 * Declares the views of ng_account_book_home_header as final public fields, so code can reach them
 * once a concrete binding exists. The protected constructor only stores the seven views it is
 * given and passes the component, root and local field count up to ViewDataBinding. inflate and
 * bind ask the library to build or attach a binding for that layout id, and the library's mapper
 * picks the concrete class.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_account_book_home_header, a category group's header in the account book home list: name, amount, count, the income and expense labels, and the shadow shown while collapsed.
 */
public abstract class AccountBookHomeHeaderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView incomeLabel;
    @NonNull
    public final TextView expenseLabel;
    @NonNull
    public final View shadow;

    /**
     * localFieldCount is how many observable fields ViewDataBinding tracks for the subclass;
     * AccountBookHomeHeaderBinding2 passes 0.
     */
    protected AccountBookHomeHeaderBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, TextView nameText, TextView amountText, TextView countText, TextView incomeLabel, TextView expenseLabel, View shadow) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.nameText = nameText;
        this.amountText = amountText;
        this.countText = countText;
        this.incomeLabel = incomeLabel;
        this.expenseLabel = expenseLabel;
        this.shadow = shadow;
    }

    @NonNull
    public static AccountBookHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_account_book_home_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts whatever binding the library returns, so view must be the root of
     * ng_account_book_home_header.
     */
    @NonNull
    public static AccountBookHomeHeaderBinding bind(@NonNull View view) {
        return (AccountBookHomeHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_account_book_home_header);
    }
}
