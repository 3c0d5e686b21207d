/*
 * Holds the identity-check page's views as final fields and the presenter as a @Bindable property,
 * so a subclass's notifyPropertyChanged(BR.presenter) reaches observers. inflate builds the layout
 * with the default binding component and returns the concrete binding registered for that layout.
 * setPresenter is left to that subclass.
 */
package com.sankuai.ngboss.login.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.epassport.base.ui.CountdownButton;
import com.sankuai.ngboss.login.R;
import com.sankuai.ngboss.login.forget.IdentityCheckFragment;

/**
 * Binding of ng_fragment_identity_check, the forgotten-password page: country code, mobile, SMS
 * code with its send button, and the next button.
 */
public abstract class FragmentIdentityCheckBinding extends ViewDataBinding {

    public final LinearLayout countryCodeLayout;

    public final TextView countryCodeText;

    public final ImageView arrowIcon;

    public final EditText accountInput;

    public final EditText verifyCodeInput;

    /**
     * Despite its name, the concrete binding wires this button to the presenter's onSendCodeClick,
     * not to the submit action; nextButton is the one that gets onSubmitClick.
     */
    public final CountdownButton submitButton;

    public final Button nextButton;

    @Bindable
    protected IdentityCheckFragment presenter;

    protected FragmentIdentityCheckBinding(Object bindingComponent, View root, int localFieldCount,
                                           LinearLayout countryCodeLayout, TextView countryCodeText, ImageView arrowIcon,
                                           EditText accountInput, EditText verifyCodeInput, CountdownButton submitButton,
                                           Button nextButton) {
        super(bindingComponent, root, localFieldCount);
        this.countryCodeLayout = countryCodeLayout;
        this.countryCodeText = countryCodeText;
        this.arrowIcon = arrowIcon;
        this.accountInput = accountInput;
        this.verifyCodeInput = verifyCodeInput;
        this.submitButton = submitButton;
        this.nextButton = nextButton;
    }

    /**
     * The concrete implementation accepts null and then clears both buttons' click listeners.
     */
    public abstract void setPresenter(IdentityCheckFragment presenter);

    /**
     * root supplies layout parameters; with attachToRoot true the new views are also added to it,
     * as with LayoutInflater.inflate.
     */
    public static FragmentIdentityCheckBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_fragment_identity_check, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
