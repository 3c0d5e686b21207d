/*
 * Holds the new-password page's three views as final fields and the handling fragment as a
 * @Bindable property named handler. inflate builds ng_fragment_modify_password with the default
 * binding component. The concrete subclass decides how setHandler reaches the views.
 */
package com.sankuai.ngboss.login.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sankuai.ngboss.login.R;
import com.sankuai.ngboss.login.forget.ModifyPasswordFragment;

/**
 * Binding of ng_fragment_modify_password, the new-password page: the password, its show box and
 * the confirm button.
 */
public abstract class ModifyPasswordBinding extends ViewDataBinding {

    public final EditText passwordInput;

    public final CheckBox showPasswordCheckBox;

    public final Button confirmButton;

    @Bindable
    protected ModifyPasswordFragment handler;

    protected ModifyPasswordBinding(Object bindingComponent, View root, int localFieldCount, EditText passwordInput,
                                    CheckBox showPasswordCheckBox, Button confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.passwordInput = passwordInput;
        this.showPasswordCheckBox = showPasswordCheckBox;
        this.confirmButton = confirmButton;
    }

    /**
     * The concrete implementation accepts null and then removes the confirm button's listener.
     */
    public abstract void setHandler(ModifyPasswordFragment handler);

    public static ModifyPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // root only provides layout parameters unless attachToRoot is true.
        return inflateInternal(inflater, R.layout.ng_fragment_modify_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
