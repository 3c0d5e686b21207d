/*
 * First step of the forgot-password flow: takes the merchant account, stores it on
 * EPassportFindPasswordActivity and asks SmsSendPresenter to send an SMS for it. The presenter
 * answers through the VerifyAccountView callbacks. On onVerifySuccess, the host activity moves to
 * the next step when it implements StepListener. Tracking uses the launch type from the arguments
 * with step index 0, and the presenter is disposed in onDestroy.
 */
package com.meituan.epassport.manage.forgot.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.epassport.base.BaseFragment2;
import com.meituan.epassport.base.StepListener;
import com.meituan.epassport.base.staterx.ButtonStateBinder;
import com.meituan.epassport.base.theme.ThemeColors;
import com.meituan.epassport.base.track.EventTracker;
import com.meituan.epassport.base.ui.InputClearText;
import com.meituan.epassport.base.utils.I18nUtils;
import com.meituan.epassport.base.utils.ResourceUtils;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.manage.ManageResources;
import com.meituan.epassport.manage.forgot.ForgotPasswordTrackKeys;
import com.meituan.epassport.manage.forgot.contract.VerifyAccountContract;
import com.meituan.epassport.manage.forgot.presenter.SmsSendPresenter;

public class VerifyAccountFragment extends BaseFragment2 implements VerifyAccountContract.VerifyAccountView {

    private InputClearText accountInput;
    private Button nextButton;

    /**
     * Defaults to 1 when no launch_type argument exists. In this step it only feeds the tracking
     * keys.
     */
    private int launchType = 1;
    /**
     * Null when the host is not a StepListener, in which case a successful send does not advance
     * the flow.
     */
    private StepListener listener;
    private SmsSendPresenter presenter;

    /**
     * Stores the launch type under launch_type so onCreate can read it back from the arguments.
     */
    public static VerifyAccountFragment newInstance(int launchType) {
        VerifyAccountFragment fragment = new VerifyAccountFragment();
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

        // Created in onCreate and released in onDestroy, so it lives for the whole fragment, not
        // only while the view exists.
        presenter = new SmsSendPresenter(this);
        // Step index 0 identifies this page as the first step in the tracking keys.
        EventTracker.trackPageCreate(ForgotPasswordTrackKeys.pageKey(launchType, 0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ManageResources.LayoutIds.epassport_fragment_verfiy_account, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(ManageResources.ViewIds.tv_user_name)).setText(I18nUtils.getString("ep_sdk_merchant_account", ResourceUtils.getString(ManageResources.StringIds.epassport_pretty_user_name)));
        accountInput = (InputClearText) view.findViewById(ManageResources.ViewIds.account_ict);
        accountInput.setHint(I18nUtils.getString("ep_sdk_please_enter_merchant_account", ResourceUtils.getString(ManageResources.StringIds.epassport_please_input_bus_acc)));
        nextButton = (Button) view.findViewById(ManageResources.ViewIds.commit_btn);
        nextButton.setText(I18nUtils.getString("ep_sdk_next_step", ResourceUtils.getString(ManageResources.StringIds.epassport_next_step)));
        nextButton.setBackgroundResource(ThemeColors.getButtonBackgroundRes());
        nextButton.setOnClickListener(this::onNextClicked);

        // Ties the next button to the account input. onNextClicked still rejects an empty account
        // with a toast.
        ButtonStateBinder.create().addInput(accountInput).bindButton(nextButton);
    }

    private void onNextClicked(View v) {
        String account = accountInput.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(getContext(), I18nUtils.getString("ep_sdk_please_enter_merchant_account", getString(ManageResources.StringIds.epassport_please_input_bus_acc)));
            return;
        }
        // Saved on the host before the request so VerifySmsFragment and ResetPasswordFragment can
        // read the same account through getAccount. It stays stored even if sending the SMS fails.
        EPassportFindPasswordActivity.saveAccount(getActivity(), account);
        presenter.sendSms(account);
    }

    @Override
    public void onVerifySuccess() {
        if(listener != null) {
            // Advances the host to the SMS verification step.
            listener.onNextStep();
        }
    }

    @Override
    public void showError(Throwable t) {
        // Errors go to the shared handleError of BaseFragment2.
        handleError(t);
    }

    @Override
    public FragmentActivity getHostActivity() {
        // Gives the presenter the host activity; it is null after detach.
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

    @Override
    public void onStart() {
        super.onStart();
        // Uses the same launch type and step index 0 as the page-create call in onCreate.
        EventTracker.trackPageShow(ForgotPasswordTrackKeys.pageKey(launchType, 0),
                ForgotPasswordTrackKeys.pageCid(launchType, 0));
    }

    @Override
    public void onStop() {
        super.onStop();
        EventTracker.trackPageShow(ForgotPasswordTrackKeys.pageKey(launchType, 0),
                ForgotPasswordTrackKeys.pageCid(launchType, 0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running without an assigned presenter.
        if (presenter != null) {
            presenter.dispose();
        }
    }

}
