/*
 * Screen for the first forgot-password step: it shows the account's masked phone number, sends an
 * SMS code from a countdown button, verifies the typed code, then stores the phone details and
 * code in the host activity and tells the PassportListener the step is done. The presenter is
 * created in onCreate and loads account info on every onResume, so bizInfo arrives later through
 * showBizInfo, and code that uses the phone either checks for null or waits for it. The "phone
 * inactive" link starts presenter.searchByLogin, and the ByAccount callbacks are passed on to a
 * ByAccountView built with the same presenter. Page views and clicks are tracked with the account
 * id.
 */
package com.meituan.epassport.manage.modifypassword.forgot;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.epassport.base.BaseFragment2;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.PassportListener;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.staterx.ButtonStateBinder;
import com.meituan.epassport.base.theme.ThemeColors;
import com.meituan.epassport.base.track.EventTracker;
import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.widgets.EPassportFormEditText;
import com.meituan.epassport.manage.ManageResources;
import com.meituan.epassport.manage.StepView;
import com.meituan.epassport.manage.customer.CustomerScene;
import com.meituan.epassport.manage.customer.find.byaccount.ByAccountScreen;
import com.meituan.epassport.manage.customer.find.byaccount.ByAccountView;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.forgot.model.BizInfoResult;

import java.util.HashMap;

public class VerifyPhoneFragment extends BaseFragment2 implements EPassportFormEditText.TextChangeListener,
        VerifyPhoneView {

    private ForgotVerifyPresenter presenter;

    private TextView phoneNumberView;

    private CountdownButton countdownButton;

    private Button commitButton;

    /**
     * 短信校验码
     */
    private EPassportFormEditText smsCodeInput;

    /**
     * Null until the first account-info response; it is replaced on each resume, because
     * loadAccountInfo runs every time.
     */
    private BizInfoResult bizInfo;
    /**
     * Set in onViewCreated, which the fragment lifecycle runs before onStart, so the page-view
     * event in onStart already carries it.
     */
    private int accountId;

    /**
     * Stays null when the host activity does not implement PassportListener; the verified step
     * then finishes without telling anyone.
     */
    private PassportListener listener;
    private ByAccountScreen byAccountPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PassportListener) {
            listener = (PassportListener) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the phone shown after the user comes back to this
        // screen.
        presenter.loadAccountInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created before the ByAccountView below, which is given this presenter, and
        // before onResume uses it.
        presenter = new ForgotVerifyPresenter(this);
        byAccountPresenter = new ByAccountView(this,
                presenter,
                CustomerScene.REBIND,
                getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return inflater.inflate(ManageResources.LayoutIds.epassport_forgot_verify_phone_fragment,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        accountId = EPassportSdkManager.getAccount().getBizAcctId();
        smsCodeInput = view.findViewById(ManageResources.ViewIds.ep_input_smscode);
        smsCodeInput.setTextChangeListener(this);
        phoneNumberView = view.findViewById(ManageResources.ViewIds.phone_number);
        // Covers account info that arrived before the view existed; showBizInfo covers info that
        // arrives afterwards.
        if (bizInfo != null) {
            // For an international code of 86 and a masked mobile of 138****1234, the label reads
            // "+86 138****1234".
            phoneNumberView.setText("+" + bizInfo.getLoginPhoneInterCode() + " " + bizInfo.getMaskMobile());
        }
        StepView stepView = view.findViewById(ManageResources.ViewIds.step_view);
        setupStepView(stepView);
        // Must come after smsCodeInput is looked up, because the countdown button is attached to
        // that input.
        setupCountdownButton();
        commitButton = view.findViewById(ManageResources.ViewIds.commit_btn);
        commitButton.setBackgroundResource(ThemeColors.getButtonBackground());
        commitButton.setOnClickListener(v -> onCommitClick(v));
        // Starts disabled; the ButtonStateBinder below ties its enabled state to the phone label
        // and the code field.
        commitButton.setEnabled(false);
        SimpleActionBar actionBar = view.findViewById(ManageResources.ViewIds.action_bar);
        actionBar.initBackButton();
        ButtonStateBinder.create().bind(phoneNumberView).bind(smsCodeInput.getEditText()).into(commitButton);
        final TextView phoneInactiveBtn = view.findViewById(ManageResources.ViewIds.btn_phone_inactive);
        phoneInactiveBtn.setOnClickListener(v -> onPhoneInactiveClick(v));
        phoneInactiveBtn.setVisibility(ThemeColors.isPhoneInactiveEnabled() ? View.VISIBLE : View.GONE);
    }

    private void onCommitClick(View view) {
        // Only the empty case is checked here; the code's format and length are left to the
        // server's verify response.
        if (TextUtils.isEmpty(smsCodeInput.getText())) {
            showToast("请输入验证码");
        } else {
            presenter.verifySmsCode(bizInfo.getLoginPhoneInterCode(),
                    bizInfo.getLoginPhone(), smsCodeInput.getText());
            HashMap<String, Object> options = new HashMap<>();
            HashMap<String, Object> custom = new HashMap<>();
            custom.put("accountId", accountId);
            options.put("custom", custom);
            EventTracker.track("42229325", "c_merchant_6opqtz8l",
                    "b_merchant_asfh307c_mc", options);
        }
    }

    private void onPhoneInactiveClick(View view) {
        // Results come back through the forwarded ByAccount callbacks at the end of this class.
        presenter.searchByLogin(null);
        HashMap<String, Object> options = new HashMap<>();
        HashMap<String, Object> custom = new HashMap<>();
        custom.put("accountId", accountId);
        options.put("custom", custom);
        EventTracker.track("42229325", "c_merchant_6opqtz8l",
                "b_merchant_ve91k4a3_mc", options);
    }

    private void setupStepView(StepView stepView) {
        stepView.setAdapter(new StepView.StepAdapter() {

            String[] titles = {"验证手机号", "修改密码"};

            @Override
            public String getStepTitle(int position) {
                // Positions past the two titles return null, and getCount keeps the step view to
                // those two.
                if (position < titles.length) {
                    return titles[position];
                }
                return null;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }

    private void setupCountdownButton() {
        // Built in code, sized to wrap its content and centred vertically, then given to
        // smsCodeInput, which places it.
        countdownButton = new CountdownButton(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        countdownButton.setLayoutParams(lp);
        countdownButton.setTextColor(ThemeColors.getCountdownTextColor());
        countdownButton.setTextSize(14);
        countdownButton.setBackgroundColor(ContextCompat.getColor(getContext(),
                ManageResources.ColorIds.epassport_color_transparent));
        countdownButton.setText(getString(ManageResources.StringIds.epassport_retrieve_code));
        countdownButton.setNeedThemeColor(true);
        countdownButton.setOnClickListener(v -> onSendCodeClick(v));
        // When the countdown ends, the button can be pressed again to request a new code.
        countdownButton.setCompletionListener(() -> resetCountdownButton());
        smsCodeInput.setCountdownButton(countdownButton);
    }

    private void onSendCodeClick(View view) {
        // Stops the send when account info has not loaded yet or the account has no bound phone.
        if (bizInfo == null || TextUtils.isEmpty(bizInfo.getLoginPhone())) {
            showToast("该账号未绑定手机号");
        } else {
            presenter.sendSmsCode(bizInfo.getLoginPhoneInterCode(),
                    bizInfo.getLoginPhone());
        }
    }

    private void resetCountdownButton() {
        countdownButton.setButtonEnabled();
    }

    @Override
    public void showBizInfo(BizInfoResult bizInfo) {
        this.bizInfo = bizInfo;

        // phoneNumberView is null if the response comes before onViewCreated; the stored bizInfo
        // is then shown once the view is created.
        if (phoneNumberView != null) {
            phoneNumberView.setText("+" + this.bizInfo.getLoginPhoneInterCode() + " " + this.bizInfo.getMaskMobile());
        }
    }

    @Override
    public void showAccountError(Throwable error) {
        // Only ServerException messages are shown; other errors close the loading state without a
        // message.
        if (error instanceof ServerException) {
            showToast(((ServerException) error).getErrorMessage());
        }
    }

    @Override
    public void showSmsSent() {
        // Called only after a successful send, so a failed send leaves the button as it is.
        countdownButton.reset();
        showToast(getString(ManageResources.StringIds.epassport_phone_captcha,
                bizInfo.getLoginPhone()));
    }

    @Override
    public void showSmsSendError(Throwable error) {
        if (error instanceof ServerException) {
            showToast(((ServerException) error).getErrorMessage());
        }
    }

    @Override
    public void showVerifySuccess() {
        // The intercode, phone and code are stored on the activity before onComplete, so the next
        // step can read them when it starts.
        EPassportModifyForgotPasswordActivity.putPhoneInterCode(getActivity(),
                bizInfo.getLoginPhoneInterCode());
        EPassportModifyForgotPasswordActivity.putLoginPhone(getActivity(),
                bizInfo.getLoginPhone());
        EPassportModifyForgotPasswordActivity.putSmsCode(getActivity(),
                smsCodeInput.getText());
        if (listener != null) {
            listener.onComplete();
        }
    }

    @Override
    public void showVerifyError(Throwable error) {
        if (error instanceof ServerException) {
            showToast(((ServerException) error).getErrorMessage());
        }
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        setLoading(true);
    }

    @Override
    public void hideLoading() {
        setLoading(false);
    }

    @Override
    public void onTextChanged(Editable content) {
    }

    @Override
    public void onStart() {
        super.onStart();
        HashMap<String, Object> options = new HashMap<>();
        HashMap<String, Object> custom = new HashMap<>();
        custom.put("accountId", accountId);
        options.put("custom", custom);
        EventTracker.trackPageView("42229325", "c_merchant_6opqtz8l", options);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's subscriptions so that late responses cannot reach this fragment's
        // released views.
        presenter.onDestroy();
    }


    @Override
    public void onAccountsFound(CustomerAccountInfo customer) {
        byAccountPresenter.onAccountsFound(customer);
    }

    @Override
    public void onNetworkError(Throwable error) {
        byAccountPresenter.onNetworkError(error);
    }

    @Override
    public void onBindSuccess(String account) {
        byAccountPresenter.onBindSuccess(account);
    }

    @Override
    public void onRiskError(Throwable error) {
        byAccountPresenter.onRiskError(error);
    }

    @Override
    public void onNavigateCustomer(String customerId) {
        byAccountPresenter.onNavigateCustomer(customerId);
    }

    @Override
    public void onRiskFailed() {
        byAccountPresenter.onRiskFailed();
    }
}
