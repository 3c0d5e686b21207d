/*
 * Plain view holder for the form that binds WeChat to an existing account, filled by findViewById
 * on the inflated root. setLifecycleOwner must come before setViewModel, because only with an
 * owner does setViewModel observe anything. It observes hasHistory, which shows or hides the
 * drop-down, and popupShowing, which sets the drop-down's selected state. setHandler wires the
 * three clickable views straight to the fragment's methods.
 */
package com.sankuai.ngboss.login.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.sankuai.ngboss.login.R;
import com.sankuai.ngboss.login.forget.viewmodel.LoginViewModel;
import com.sankuai.ngboss.login.ui.bind.BindAccountFragment;
import com.sankuai.ngboss.login.widget.ClearEditText;

/**
 * Views of ng_bind_account, binding WeChat to an existing account: the account (with the history
 * drop-down, shown while there is history) and password, and the bind and "use SMS" buttons.
 */
public class BindAccountBinding {
    @NonNull
    private final View root;
    @NonNull
    public final ClearEditText usernameInput;
    @NonNull
    public final ClearEditText passwordInput;
    @NonNull
    public final CheckBox showPasswordCheckBox;
    @NonNull
    public final View accountDropdown;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final View cancelButton;
    /**
     * Used only by setViewModel. If it is still null there, no observers are registered and the
     * drop-down keeps its layout state.
     */
    private LifecycleOwner lifecycleOwner;

    private BindAccountBinding(@NonNull View root) {
        this.root = root;
        usernameInput = root.findViewById(R.id.ng_bind_username_input);
        passwordInput = root.findViewById(R.id.ng_bind_password_input);
        showPasswordCheckBox = root.findViewById(R.id.ng_bind_show_password);
        accountDropdown = root.findViewById(R.id.ng_bind_account_dropdown);
        loginButton = root.findViewById(R.id.ng_bind_login_button);
        cancelButton = root.findViewById(R.id.ng_bind_use_sms);
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setViewModel(LoginViewModel viewModel) {
        if (viewModel != null && lifecycleOwner != null) {
            viewModel.hasHistory.observe(lifecycleOwner, hasHistory ->
                    accountDropdown.setVisibility(Boolean.TRUE.equals(hasHistory) ? View.VISIBLE : View.GONE));
            viewModel.popupShowing.observe(lifecycleOwner, showing -> accountDropdown.setSelected(Boolean.TRUE.equals(showing)));
        }
    }

    public void setHandler(BindAccountFragment handler) {
        // A method reference evaluates handler at once, so a null handler throws
        // NullPointerException here rather than on a click.
        loginButton.setOnClickListener(handler::onWxLoginClick);
        accountDropdown.setOnClickListener(handler::onAccountDropdownClick);
        cancelButton.setOnClickListener(handler::onCancelClick);
    }

    @NonNull
    public static BindAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // When attachToParent is true, LayoutInflater.inflate returns the parent, so getRoot is
        // the parent and the lookups search all of it.
        return new BindAccountBinding(inflater.inflate(R.layout.ng_bind_account, parent, attachToParent));
    }
}
