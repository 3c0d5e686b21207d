/*
 * Abstract binding for the account and password login layout, ng_fragment_account_login. Each
 * laid-out view is a final public field assigned once in the constructor. Two bindable variables,
 * the LoginViewModel and the PasswordLoginFragment presenter, are set through abstract setters
 * that a concrete subclass implements. The static inflate methods inflate that layout and return
 * the binding created for it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sankuai.ngboss.login.AppResources;
import com.sankuai.ngboss.login.forget.viewmodel.LoginViewModel;
import com.sankuai.ngboss.login.ui.login.PasswordLoginFragment;
import com.sankuai.ngboss.login.widget.ClearEditText;

public abstract class FragmentAccountLoginBinding extends ViewDataBinding {

    public final CheckBox agreeCheckBox;

    public final ImageView logoImage;

    public final LinearLayout formLayout;

    public final TextView titleText;

    public final LinearLayout bottomLayout;

    public final ClearEditText accountInput;

    public final LinearLayout passwordLayout;

    public final ImageView clearAccountIcon;

    public final ImageView eyeIcon;

    public final ImageView helpIcon;

    public final Button loginButton;

    public final ClearEditText passwordInput;

    public final ToggleButton passwordToggle;

    public final TextView forgotPasswordText;

    public final RelativeLayout topRelativeLayout;

    public final RelativeLayout bottomRelativeLayout;

    public final View divider;

    /**
     * Protected so a subclass can read them during its binding pass; callers assign them through
     * setViewModel and setPresenter.
     */
    @Bindable
    protected LoginViewModel viewModel;

    @Bindable
    protected PasswordLoginFragment presenter;

    /**
     * Protected, so it runs through a subclass constructor. Each view argument goes into a final
     * field, so the view references never change after construction, and the argument order must
     * match the field each view belongs to.
     */
    protected FragmentAccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          CheckBox agreeCheckBox, ImageView logoImage, LinearLayout formLayout,
                                          TextView titleText, LinearLayout bottomLayout, ClearEditText accountInput, LinearLayout passwordLayout,
                                          ImageView clearAccountIcon, ImageView eyeIcon, ImageView helpIcon, Button loginButton,
                                          ClearEditText passwordInput, ToggleButton passwordToggle, TextView forgotPasswordText,
                                          RelativeLayout topRelativeLayout, RelativeLayout bottomRelativeLayout, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeCheckBox = agreeCheckBox;
        this.logoImage = logoImage;
        this.formLayout = formLayout;
        this.titleText = titleText;
        this.bottomLayout = bottomLayout;
        this.accountInput = accountInput;
        this.passwordLayout = passwordLayout;
        this.clearAccountIcon = clearAccountIcon;
        this.eyeIcon = eyeIcon;
        this.helpIcon = helpIcon;
        this.loginButton = loginButton;
        this.passwordInput = passwordInput;
        this.passwordToggle = passwordToggle;
        this.forgotPasswordText = forgotPasswordText;
        this.topRelativeLayout = topRelativeLayout;
        this.bottomRelativeLayout = bottomRelativeLayout;
        this.divider = divider;
    }

    public abstract void setViewModel(LoginViewModel viewModel);

    public abstract void setPresenter(PasswordLoginFragment presenter);


    /**
     * Uses the default binding component registered with DataBindingUtil. attachToRoot has the
     * usual LayoutInflater meaning of adding the inflated view to root.
     */
    public static FragmentAccountLoginBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload with an explicit binding component. inflateInternal inflates
     * ng_fragment_account_login and returns the binding for it, typed as this class.
     */
    @Deprecated
    public static FragmentAccountLoginBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root,
                                                      boolean attachToRoot,
                                                      Object bindingComponent) {
        return ViewDataBinding.<FragmentAccountLoginBinding>inflateInternal(inflater, AppResources.layout.ng_fragment_account_login,
                root, attachToRoot, bindingComponent);
    }
}
