/*
 * Plain view holder for the form that binds WeChat by mobile number and SMS code. The constructor
 * looks up the mobile and code inputs, the countdown send button, and the submit and use-account
 * buttons, and setHandler points their clicks at the fragment.
 */
package com.sankuai.ngboss.login.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.meituan.epassport.base.ui.CountdownButton;
import com.sankuai.ngboss.login.R;
import com.sankuai.ngboss.login.ui.bind.BindSmsFragment;

/**
 * Views of ng_bind_sms, binding WeChat by mobile and SMS code: the mobile, the code with its send
 * button, and the bind and "use account" buttons.
 */
public class BindSmsBinding {
    @NonNull
    private final View root;
    @NonNull
    public final EditText mobileInput;
    @NonNull
    public final EditText smsCodeInput;
    @NonNull
    public final CountdownButton sendSmsButton;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final View backButton;

    private BindSmsBinding(@NonNull View root) {
        this.root = root;
        mobileInput = root.findViewById(R.id.ng_bind_mobile_input);
        smsCodeInput = root.findViewById(R.id.ng_bind_sms_code_input);
        sendSmsButton = root.findViewById(R.id.ng_bind_send_sms);
        submitButton = root.findViewById(R.id.ng_bind_submit);
        // backButton is the use-account view, and setHandler sends its clicks to onBackClick.
        backButton = root.findViewById(R.id.ng_bind_use_account);
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Accepts an owner and stores nothing, since none of these views observe LiveData.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    /**
     * Each handler::method reference evaluates handler at once, so a null handler throws
     * NullPointerException here. The send button's clicks go to onVerifyClick.
     */
    public void setHandler(BindSmsFragment handler) {
        submitButton.setOnClickListener(handler::onSubmitClick);
        backButton.setOnClickListener(handler::onBackClick);
        sendSmsButton.setOnClickListener(handler::onVerifyClick);
    }

    @NonNull
    public static BindSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent, so the views are looked
        // up under the parent and getRoot returns it.
        return new BindSmsBinding(inflater.inflate(R.layout.ng_bind_sms, parent, attachToParent));
    }
}
