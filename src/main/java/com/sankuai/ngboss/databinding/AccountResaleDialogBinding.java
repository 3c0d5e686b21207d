/*
 * Declares the resale dialog binding with its close button and the static factories that inflate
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
import android.widget.ImageView;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_account_resale_dialog, the account resale dialog: its close button.
 */
public abstract class AccountResaleDialogBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and final afterwards.
     */
    @NonNull
    public final ImageView closeButton;

    /**
     * Takes the component as Object; AccountResaleDialogBinding2 passes its DataBindingComponent
     * with a local field count of 0.
     */
    protected AccountResaleDialogBinding(Object bindingComponent, View root, int localFieldCount, ImageView closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
    }

    @NonNull
    public static AccountResaleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component and returns the result typed as this abstract class.
        return inflateInternal(inflater, R.layout.ng_account_resale_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountResaleDialogBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout; the base result is cast to this type.
        return (AccountResaleDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_account_resale_dialog);
    }
}
