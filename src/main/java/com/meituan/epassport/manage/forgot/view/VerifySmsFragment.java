/*
 * Second step of the forgot-password flow. It shows which phone the code goes to, sends and
 * verifies an SMS code for the account saved by the first step, and offers a customer-service call
 * and an account lookup for users whose phone is out of service. All requests go through one
 * MaskMobilePresenter, which answers through the VerifySmsView callbacks. The account-lookup
 * callbacks are forwarded to an AccountFinder built on the same presenter. The entered code is
 * stored on EPassportFindPasswordActivity before verification so the reset step can send it, and
 * onVerifySuccess moves the host StepListener on; tracking uses step index 1.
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
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.StepListener;
import com.meituan.epassport.base.staterx.ButtonStateBinder;
import com.meituan.epassport.base.theme.ThemeColors;
import com.meituan.epassport.base.track.EventTracker;
import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.base.ui.InputClearText;
import com.meituan.epassport.base.utils.CallUtils;
import com.meituan.epassport.base.utils.I18nUtils;
import com.meituan.epassport.base.utils.ResourceUtils;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.manage.ManageResources;
import com.meituan.epassport.manage.customer.CustomerScene;
import com.meituan.epassport.manage.customer.find.byaccount.AccountFinder;
import com.meituan.epassport.manage.customer.find.byaccount.ByAccountView;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.forgot.ForgotPasswordTrackKeys;
import com.meituan.epassport.manage.forgot.contract.VerifySmsContract;
import com.meituan.epassport.manage.forgot.presenter.MaskMobilePresenter;

import java.util.HashMap;

public class VerifySmsFragment extends BaseFragment2 implements VerifySmsContract.VerifySmsView {

    private InputClearText smsCodeInput;
    private TextView hintText;
    private CountdownButton sendCodeButton;
    private TextView serviceText;
    private Button commitButton;

    /**
     * Defaults to 1 when no launch_type argument exists. Here it only feeds the tracking keys.
     */
    private int launchType = 1;
    /**
     * Null when the host is not a StepListener; then successful verification does not advance the
     * flow.
     */
    private StepListener listener;
    private MaskMobilePresenter presenter;

    /**
     * The account-lookup callbacks at the end of this class all delegate to this finder, so they
     * depend on onCreate having assigned it.
     */
    private AccountFinder accountFinder;

    public static VerifySmsFragment newInstance(int launchType) {
        VerifySmsFragment fragment = new VerifySmsFragment();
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

        // One presenter serves SMS sending, verification, the masked phone and the account lookup,
        // and is disposed once in onDestroy.
        presenter = new MaskMobilePresenter(this);

        EventTracker.trackPageCreate(ForgotPasswordTrackKeys.pageKey(launchType, 1));

        // Built from this fragment, the shared presenter, the forget-password scene and the child
        // fragment manager. Any fragments the finder adds through that manager are owned by this
        // fragment, not the activity.
        accountFinder = new ByAccountView(this, presenter, CustomerScene.FORGET_PASSWORD, getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ManageResources.LayoutIds.epassport_fragment_verify_sms_for_account, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hintText = (TextView) view.findViewById(ManageResources.ViewIds.hint_tv);
        ((TextView) view.findViewById(ManageResources.ViewIds.tv_verfiy_code)).setText(I18nUtils.getString("ep_sdk_verification_code", ResourceUtils.getString(ManageResources.StringIds.epassport_captcha_number)));
        smsCodeInput = (InputClearText) view.findViewById(ManageResources.ViewIds.sms_code_ict);
        smsCodeInput.setHint(I18nUtils.getString("ep_sdk_please_enter_verification_code", ResourceUtils.getString(ManageResources.StringIds.epassport_sms_captcha)));
        sendCodeButton = (CountdownButton) view.findViewById(ManageResources.ViewIds.send_verify_code_btn);
        sendCodeButton.setText(I18nUtils.getString("ep_sdk_get_verification_code", ResourceUtils.getString(ManageResources.StringIds.epassport_retrieve_code)));
        serviceText = (TextView) view.findViewById(ManageResources.ViewIds.call_service);
        // Unlike the other labels, this one passes a literal default text instead of a string
        // resource.
        serviceText.setText(I18nUtils.getString("ep_sdk_encountering_problems_call_business_service", "遇到问题?致电商服"));
        serviceText.setTextColor(ThemeColors.getPrimaryColor());
        // reset is called here while the view is built and again from startCountdown. When the
        // countdown completes, the completion listener re-enables the button through
        // enableSendButton.
        sendCodeButton.reset();
        sendCodeButton.setCompletionListener(this::enableSendButton);
        sendCodeButton.setOnClickListener(this::onSendCodeClicked);
        serviceText.setOnClickListener(this::onServiceClicked);

        commitButton = (Button) view.findViewById(ManageResources.ViewIds.commit_btn);
        commitButton.setText(I18nUtils.getString("ep_sdk_next_step", ResourceUtils.getString(ManageResources.StringIds.epassport_next_step)));
        commitButton.setBackgroundResource(ThemeColors.getButtonBackgroundRes());
        commitButton.setOnClickListener(this::onCommitClicked);

        // Hands the account saved by VerifyAccountFragment to the presenter. The masked number
        // later reaches hintText through showMaskedPhone.
        presenter.keepLoginMobile(EPassportFindPasswordActivity.getAccount(getActivity()));

        TextView btnPhoneInactive = (TextView) view.findViewById(ManageResources.ViewIds.btn_phone_inactive);
        btnPhoneInactive.setText(I18nUtils.getString("ep_sdk_phone_number_disabled_v2", ResourceUtils.getString(ManageResources.StringIds.whether_phone_out_of_service)));
        btnPhoneInactive.setOnClickListener(this::onPhoneInactiveClicked);
        // The out-of-service entry appears only when the theme enables it. Otherwise GONE removes
        // it from the layout entirely.
        btnPhoneInactive.setVisibility(ThemeColors.isPhoneInactiveVisible() ? View.VISIBLE : View.GONE);

        // Ties the commit button to the code input; onCommitClicked still rejects an empty code
        // with a toast.
        ButtonStateBinder.create().addInput(smsCodeInput).bindButton(commitButton);
    }

    /**
     * Presenter hook that restarts the send button through the same reset call used in
     * onViewCreated.
     */
    @Override
    public void startCountdown() {
        sendCodeButton.reset();
    }

    private void enableSendButton() {
        sendCodeButton.setButtonEnabled();
    }

    @Override
    public void showError(Throwable t) {
        handleError(t);
    }

    private void onSendCodeClicked(View v) {
        // Each click requests a code for the account saved on the host, not for anything typed on
        // this page.
        presenter.sendSmsCode(EPassportFindPasswordActivity.getAccount(getActivity()));
    }

    private void onServiceClicked(View view) {
        // The number is read from the SDK config at click time. The click is tracked after the
        // call is started.
        CallUtils.call(getActivity(), EPassportSdkManager.INSTANCE.getConfig().getServicePhone());
        EventTracker.trackClick("40629565", "c_fas57u0t", "b_eco_e5cdrrmb_mc");
    }

    private void onCommitClicked(View v) {
        String code = smsCodeInput.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(getContext(), I18nUtils.getString("ep_sdk_please_enter_verification_code", getString(ManageResources.StringIds.epassport_sms_captcha)));
            return;
        }

        // Stored before verifying, so ResetPasswordFragment with launch type 1 can send this code
        // with the account. A code that fails verification stays stored until the next commit
        // overwrites it.
        EPassportFindPasswordActivity.saveSmsCode(getActivity(), code);
        presenter.verifySms(EPassportFindPasswordActivity.getAccount(getActivity()), code);
    }

    private void onPhoneInactiveClicked(View view) {
        // Starts an account lookup for the saved account; its results come back through the
        // callbacks forwarded to accountFinder.
        presenter.searchByLogin(EPassportFindPasswordActivity.getAccount(getActivity()));
    }

    @Override
    public void showMaskedPhone(String maskedPhone) {
        // The phoneNumber entry fills the i18n template. The fallback string resource also
        // receives the masked number as its format argument, so both paths show the same number.
        HashMap<String, Object> para = new HashMap<>();
        para.put("phoneNumber", maskedPhone);
        hintText.setText(I18nUtils.formatString("ep_sdk_to_ensure_the_security_of_your_account", para, getString(ManageResources.StringIds.epassport_phone_captcha, maskedPhone)));
    }

    @Override
    public void showVerifyError(Throwable t) {
        // Verification failures use the same handleError as showError and showSendError, so all
        // three report errors the same way.
        handleError(t);
    }

    @Override
    public void onVerifySuccess() {
        if(listener != null) {
            // Advances the host to the password reset step.
            listener.onNextStep();
        }
    }

    @Override
    public void showSendError(Throwable t) {
        handleError(t);
    }

    @Override
    public FragmentActivity getHostActivity() {
        // Gives the presenter and the account finder's host access to the activity; it is null
        // after detach.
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
        // Paired with trackPageHide in onStop under the same step index 1 keys.
        EventTracker.trackPageShow(ForgotPasswordTrackKeys.pageKey(launchType, 1),
                ForgotPasswordTrackKeys.pageCid(launchType, 1));
    }

    @Override
    public void onStop() {
        super.onStop();
        EventTracker.trackPageHide(ForgotPasswordTrackKeys.pageKey(launchType, 1),
                ForgotPasswordTrackKeys.pageCid(launchType, 1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running without an assigned presenter; this also ends any
        // request the finder started through the shared presenter.
        if (presenter != null) {
            presenter.dispose();
        }

    }

    /**
     * From here down, each lookup callback forwards its argument unchanged to accountFinder, which
     * owns the lookup UI.
     */
    @Override
    public void showAccountInfo(CustomerAccountInfo info) {
        accountFinder.showAccountInfo(info);
    }

    @Override
    public void showAccountError(Throwable t) {
        accountFinder.showAccountError(t);
    }

    @Override
    public void onAccountFound(String token) {
        // The token from a successful lookup goes straight to the finder; this fragment does not
        // store it.
        accountFinder.onAccountFound(token);
    }

    @Override
    public void showFindError(Throwable t) {
        accountFinder.showFindError(t);
    }

    @Override
    public void onAccountSelected(String account) {
        accountFinder.onAccountSelected(account);
    }

    @Override
    public void onFindStarted() {
        accountFinder.onFindStarted();
    }
}
