/*
 * Abstract binding for ng_change_account_name_fragment that exposes the name input and the confirm
 * button. inflate and bind both get the concrete subclass from the data binding library with the
 * default component. inflate creates a new view, while bind wraps a view that already exists.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_change_account_name_fragment, the screen that changes the account's name: the name input and the confirm button.
 */
public abstract class FragmentChangeAccountNameBinding extends ViewDataBinding {
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final TextView confirmButton;

    /**
     * localFieldCount is forwarded to ViewDataBinding, which sizes its tracking of observed fields
     * from it.
     */
    protected FragmentChangeAccountNameBinding(Object bindingComponent, View root, int localFieldCount, EditText nameInput, TextView confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static FragmentChangeAccountNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_change_account_name_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChangeAccountNameBinding bind(@NonNull View view) {
        // Passing the layout id lets the library choose the binding class for that layout, and the
        // cast assumes that class extends this one.
        return (FragmentChangeAccountNameBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_change_account_name_fragment);
    }
}
