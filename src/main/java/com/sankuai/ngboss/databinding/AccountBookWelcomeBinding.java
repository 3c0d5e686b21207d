/*
 * Declares the welcome screen binding with its start button and the static factories that inflate
 * or wrap that layout; a concrete subclass supplies the mapping and binding passes.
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
 * Binding of ng_account_book_welcome, the account book welcome screen: its start button.
 */
public abstract class AccountBookWelcomeBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final TextView startButton;

    /**
     * Takes the component as Object; AccountBookWelcomeBinding2 passes its DataBindingComponent
     * with a local field count of 0.
     */
    protected AccountBookWelcomeBinding(Object bindingComponent, View root, int localFieldCount, TextView startButton) {
        super(bindingComponent, root, localFieldCount);
        this.startButton = startButton;
    }

    @NonNull
    public static AccountBookWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component; the object returned is whatever binding class that
        // component maps this layout to, typed as this class.
        return inflateInternal(inflater, R.layout.ng_account_book_welcome, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountBookWelcomeBinding bind(@NonNull View view) {
        // Wraps an existing view from this layout and casts the base result to this type.
        return (AccountBookWelcomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_account_book_welcome);
    }
}
