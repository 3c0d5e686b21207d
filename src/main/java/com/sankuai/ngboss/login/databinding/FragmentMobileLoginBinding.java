/*
 * Abstract binding for the SMS login layout, ng_fragment_mobile_login. The layout has phone and
 * code inputs, a countdown button for sending the code, the login button and an agreement
 * checkbox. Views are final public fields assigned once by the protected constructor. The
 * SmsLoginFragment presenter is the single bindable variable, set through setPresenter, and the
 * static inflate methods create the binding for that layout.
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
import android.widget.TextView;

import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.base.ui.InputClearText;
import com.sankuai.ngboss.login.AppResources;
import com.sankuai.ngboss.login.ui.login.SmsLoginFragment;

public abstract class FragmentMobileLoginBinding extends ViewDataBinding {

    public final CheckBox agreeCheckBox;

    public final ImageView logoImage;

    public final LinearLayout formLayout;

    public final TextView titleText;

    public final LinearLayout phoneLayout;

    public final LinearLayout codeLayout;

    public final CountdownButton sendCodeButton;

    public final Button loginButton;

    public final TextView hintText;

    public final InputClearText phoneInput;

    public final InputClearText codeInput;

    /**
     * Protected so a subclass can read it during its binding pass; it is assigned through
     * setPresenter.
     */
    @Bindable
    protected SmsLoginFragment presenter;

    /**
     * Each view argument is stored in its final field once. Passing the arguments in a different
     * order would attach fields to the wrong views.
     */
    protected FragmentMobileLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         CheckBox agreeCheckBox, ImageView logoImage, LinearLayout formLayout, TextView titleText,
                                         LinearLayout phoneLayout, LinearLayout codeLayout, CountdownButton sendCodeButton,
                                         Button loginButton, TextView hintText, InputClearText phoneInput, InputClearText codeInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeCheckBox = agreeCheckBox;
        this.logoImage = logoImage;
        this.formLayout = formLayout;
        this.titleText = titleText;
        this.phoneLayout = phoneLayout;
        this.codeLayout = codeLayout;
        this.sendCodeButton = sendCodeButton;
        this.loginButton = loginButton;
        this.hintText = hintText;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
    }

    public abstract void setPresenter(SmsLoginFragment presenter);


    /**
     * Uses DataBindingUtil's default component.
     */
    public static FragmentMobileLoginBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload taking an explicit component. inflateInternal inflates ng_fragment_mobile_login and
     * returns its binding typed as this class.
     */
    @Deprecated
    public static FragmentMobileLoginBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root,
                                                     boolean attachToRoot,
                                                     Object bindingComponent) {
        return ViewDataBinding.<FragmentMobileLoginBinding>inflateInternal(inflater, AppResources.layout.ng_fragment_mobile_login,
                root, attachToRoot, bindingComponent);
    }
}
