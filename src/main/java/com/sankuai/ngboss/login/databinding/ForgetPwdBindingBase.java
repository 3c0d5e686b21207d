/*
 * Keeps the views of the new-password form as final fields, fixed once in the constructor. It
 * leaves setPresenter abstract, so a concrete subclass decides how the ModifyPasswordFragment
 * reaches those views.
 */
package com.sankuai.ngboss.login.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sankuai.ngboss.login.forget.ModifyPasswordFragment;

/**
 * Binding of the new password form: the password field, its show toggle and the confirm button.
 */
public abstract class ForgetPwdBindingBase extends ViewDataBinding {
    public final TextView ngAsswordTitle;
    public final Button confirmButton;
    public final EditText ngPassword;
    public final ToggleButton ngPwdBtn;
    @Nullable
    protected ModifyPasswordFragment presenter;

    /**
     * Only subclasses construct this; the arguments are the views found in the layout, in the
     * order of the fields.
     */
    protected ForgetPwdBindingBase(Object bindingComponent, View root, int localFieldCount, TextView ngAsswordTitle,
            Button confirmButton, EditText ngPassword, ToggleButton ngPwdBtn) {
        super(bindingComponent, root, localFieldCount);
        this.ngAsswordTitle = ngAsswordTitle;
        this.confirmButton = confirmButton;
        this.ngPassword = ngPassword;
        this.ngPwdBtn = ngPwdBtn;
    }

    /**
     * Takes a nullable fragment, so implementations must cope with null rather than assume a
     * presenter is present.
     */
    public abstract void setPresenter(@Nullable ModifyPasswordFragment presenter);
}
