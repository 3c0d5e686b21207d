/*
 * Final step of the forgot-password flow: collects a new password and submits it through
 * PasswordResetPresenter, which reports back through the ResetPasswordView callbacks for loading,
 * error and success. The launch type read from the arguments picks the request. Type 1 sends the
 * account and SMS code that earlier steps stored on EPassportFindPasswordActivity; any other type
 * sends that activity's ticket. The same launch type, with step index 2, keys the page-create,
 * show, hide and success tracking calls. On success the host activity, if it implements
 * StepListener, is told to finish, and the presenter is disposed in onDestroy.
 */
package com.meituan.epassport.manage.forgot.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.meituan.epassport.base.BaseFragment2;
import com.meituan.epassport.base.StepListener;
import com.meituan.epassport.base.staterx.ButtonStateBinder;
import com.meituan.epassport.base.theme.ThemeColors;
import com.meituan.epassport.base.track.EventTracker;
import com.meituan.epassport.base.ui.PrettyPasswordInputText;
import com.meituan.epassport.base.utils.I18nUtils;
import com.meituan.epassport.base.utils.ResourceUtils;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.manage.ManageResources;
import com.meituan.epassport.manage.forgot.ForgotPasswordTrackKeys;
import com.meituan.epassport.manage.forgot.contract.ResetPasswordContract;
import com.meituan.epassport.manage.forgot.presenter.PasswordResetPresenter;

public class ResetPasswordFragment extends BaseFragment2 implements ResetPasswordContract.ResetPasswordView {

    private PrettyPasswordInputText passwordInput;
    private ToggleButton eyeToggle;

    /**
     * Defaults to 1 when there are no arguments or no launch_type entry. 1 selects the account
     * plus SMS code reset path; every other value selects the ticket path.
     */
    private int launchType = 1;
    /**
     * Stays null if the host activity does not implement StepListener. In that case a successful
     * reset neither tracks an event nor finishes the flow.
     */
    private StepListener listener;
    private PasswordResetPresenter presenter;

    /**
     * Factory that stores the launch type under launch_type in the arguments, so onCreate reads it
     * back even when the fragment is recreated from its arguments.
     */
    public static ResetPasswordFragment newInstance(int launchType) {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        Bundle args = new Bundle();
        args.putInt("launch_type", launchType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StepListener) {
            listener = (StepListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            launchType = getArguments().getInt("launch_type", 1);
        }

        // Created in onCreate rather than with the view, so it spans the whole fragment lifetime
        // and pairs with the dispose call in onDestroy.
        presenter = new PasswordResetPresenter(this);
        // Step index 2 marks this page as the reset step; VerifyAccountFragment tracks with 0 and
        // VerifySmsFragment with 1.
        EventTracker.trackPageCreate(ForgotPasswordTrackKeys.pageKey(launchType, 2));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ManageResources.LayoutIds.epassport_fragment_reset_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(ManageResources.ViewIds.tv_new_pwd)).setText(I18nUtils.getString("ep_sdk_new_password", ResourceUtils.getString(ManageResources.StringIds.epassport_new_pwd)));
        ((TextView) view.findViewById(ManageResources.ViewIds.tv_pwd_tips)).setText(I18nUtils.getString("ep_sdk_new_password_setting_number_digits", ResourceUtils.getString(ManageResources.StringIds.epassport_find_password_reset_hint)));

        passwordInput = (PrettyPasswordInputText) view.findViewById(ManageResources.ViewIds.new_password_ict);
        passwordInput.setHint(I18nUtils.getString("ep_sdk_please_enter_password", ResourceUtils.getString(ManageResources.StringIds.epassport_login_password_hint)));
        Button requestButton = (Button) view.findViewById(ManageResources.ViewIds.commit_btn);
        requestButton.setText(I18nUtils.getString("ep_sdk_confirm", ResourceUtils.getString(ManageResources.StringIds.epassport_dialog_confirm)));
        eyeToggle = (ToggleButton) view.findViewById(ManageResources.ViewIds.password_eye);

        requestButton.setBackgroundResource(ThemeColors.getButtonBackgroundRes());
        // The empty-password check in onCommitClicked still runs on every click, even though
        // ButtonStateBinder below ties the button to the input.
        requestButton.setOnClickListener(this::onCommitClicked);
        
        ButtonStateBinder.create().addInput(passwordInput).bindButton(requestButton);

        setupEyeToggle();
    }


    private void onCommitClicked(View v) {
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(getContext(), I18nUtils.getString("ep_sdk_please_enter_password_number", getString(ManageResources.StringIds.epassport_sign_up_password)));
            return;
        }

        // Type 1 reads the account saved by VerifyAccountFragment and the code saved by
        // VerifySmsFragment from the host activity. Type 2, for example, takes the else branch and
        // sends only the ticket with the password.
        if (launchType == 1) {
            presenter.resetPassword(EPassportFindPasswordActivity.getAccount(getActivity()),
                    EPassportFindPasswordActivity.getSmsCode(getActivity()),
                    password);
        } else {
            presenter.resetPasswordByTicket(EPassportFindPasswordActivity.getTicket(getActivity()), password);
        }
    }

    /**
     * Must run after eyeToggle and passwordInput are bound in onViewCreated, because the click
     * handler reads both.
     */
    private void setupEyeToggle() {
        // On a ToggleButton, performClick flips the checked state before the listener runs. So the
        // first input type applied matches the opposite of the toggle's initial checked state.
        eyeToggle.setOnClickListener(this::onEyeClicked);
        // Apply the initial input type through the click handler
        eyeToggle.performClick();
    }

    private void onEyeClicked(View v) {
        // Checked shows the text as a visible password and unchecked masks it; both variants keep
        // TYPE_CLASS_TEXT.
        if (eyeToggle.isChecked()) {
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Keep the cursor at the end of the text
        Editable text = passwordInput.getText();
        // TextUtils.isEmpty also returns true for a null Editable, so the selection call never
        // receives null.
        if (!TextUtils.isEmpty(text)) {
            Selection.setSelection(text, text.length());
        }
    }

    @Override
    public void onResetSuccess() {
        if(listener != null) {
            // Only types 1 and 2 have a success event: type 1 logs one event id and type 2
            // another. Any other type finishes without a tracking event.
            if (launchType == 1 || launchType == 2) {
                EventTracker.trackEvent(
                        ForgotPasswordTrackKeys.pageKey(launchType, 2),
                        ForgotPasswordTrackKeys.pageCid(launchType, 2),
                        launchType == 1 ? "b_0kxsp3ib" : "b_pjocosgo"
                );
            }

            // Ends the whole flow on the host, where the earlier steps call onNextStep instead.
            listener.onFinish();
        }
    }

    @Override
    public void showError(Throwable t) {
        handleError(t);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with trackPageHide in onStop, using the same page key and cid.
        EventTracker.trackPageShow(ForgotPasswordTrackKeys.pageKey(launchType, 2),
                ForgotPasswordTrackKeys.pageCid(launchType, 2));
    }

    @Override
    public void onStop() {
        super.onStop();
        EventTracker.trackPageHide(ForgotPasswordTrackKeys.pageKey(launchType, 2),
                ForgotPasswordTrackKeys.pageCid(launchType, 2));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check keeps dispose from running when onCreate never assigned the presenter.
        if (presenter != null) {
            presenter.dispose();
        }
    }

    @Override
    public FragmentActivity getHostActivity() {
        // Lets the presenter reach the host activity; getActivity returns null once the fragment
        // is detached.
        return getActivity();
    }

    @Override
    public void showLoading() {
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }
}
