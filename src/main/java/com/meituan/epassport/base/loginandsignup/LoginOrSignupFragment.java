/*
 * Serves as the shared SMS or voice-code login and sign-up screen, with an optional WeChat entry.
 * LoginOrSignUpPresenter sends codes and performs logins, answering through the LoginOrSignUpView
 * callbacks, while WxLoginPresenterImpl drives WeChat authorisation and answers through
 * onWxCodeReceived and onWxBindState. The fields countryCode, loginType, voiceLogin and wxBound
 * are written by the dropdown, send-code, voice and WeChat handlers and read by doLogin, so
 * whichever code request came last decides the login type sent. When the server reports several
 * accounts for the number, onSwitchAccount opens ChooseAccountFragment inside the child fragment
 * manager.
 */
package com.meituan.epassport.base.loginandsignup;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.epassport.base.BaseFragment2;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.EpassportResIds;
import com.meituan.epassport.base.constants.CountryCodes;
import com.meituan.epassport.base.login.LoginCallback;
import com.meituan.epassport.base.login.chooseaccount.ChooseAccountFragment;
import com.meituan.epassport.base.login.model.MobileInfoNew;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.plugins.PluginManager;
import com.meituan.epassport.base.staterx.ButtonStateBinder;
import com.meituan.epassport.base.theme.ThemeColors;
import com.meituan.epassport.base.thirdparty.ThirdPartyConfig2;
import com.meituan.epassport.base.thirdparty.loginbywx.WechatLoginCallback;
import com.meituan.epassport.base.thirdparty.loginbywx.WechatLoginHelper;
import com.meituan.epassport.base.thirdparty.loginbywx.WxLoginPresenterImpl;
import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.base.ui.DropDownFactory;
import com.meituan.epassport.base.utils.ActivityUtils;
import com.meituan.epassport.base.utils.ResourceUtils;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.base.widgets.EPassportFormEditText;
import com.meituan.epassport.base.widgets.dropdown.DropDownItem;
import com.meituan.epassport.base.widgets.dropdown.EPassportDropDown;

import java.util.concurrent.TimeUnit;

/**
 * 短信注册、登录共用页面
 */
public class LoginOrSignupFragment extends BaseFragment2
        implements LoginOrSignUpView, WechatLoginCallback {

    private EPassportFormEditText mobileInput;
    private EPassportFormEditText smsCodeInput;
    private EPassportDropDown countryCodeDropDown;
    private CountdownButton countdownButton;
    private LinearLayout thirdPlatformLayout;
    private TextView wxInfoView;
    private LoginOrSignUpPresenter presenter;
    private WechatLoginHelper wxLoginPresenter;
    /**
     * Set to 86 in setupCountryCode and replaced by the code of any country picked in the
     * dropdown; sent with every code request and login.
     */
    private int countryCode;
    /**
     * Read once from ThirdPartyConfig2 in onCreate for initViews; onWxBindState later overwrites
     * it with the inverse of needBind.
     */
    private boolean wxLoginEnabled;
    /**
     * Once true, doLogin sends the WeChat third-party code along with the mobile login.
     */
    private boolean wxBound;
    /**
     * "SMS" by default; sendVoiceCode switches it to "VOICE" and onSendCodeClick switches it back.
     */
    private String loginType = "SMS";
    /**
     * When true, onSmsSent skips restarting the countdown, since the code came by voice call.
     */
    private boolean voiceLogin = false;

    public static LoginOrSignupFragment newInstance() {
        return new LoginOrSignupFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new LoginOrSignUpPresenter(this);
        // Created in onCreate so it exists before initViews wires the WeChat icon click to it.
        wxLoginPresenter = new WxLoginPresenterImpl(this, EPassportSdkManager.getThirdBindType(), EPassportSdkManager.getScanUri());
        wxLoginEnabled = ThirdPartyConfig2.isWxLoginEnabled();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(EpassportResIds.layout.epassport_login_or_signup_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * The inputs are looked up before setupCountryCode and setupCountdown, which both return early
     * when their input is null.
     */
    protected void initViews(View view) {
        mobileInput = view.findViewById(EpassportResIds.id.ep_input_mobile);
        smsCodeInput = view.findViewById(EpassportResIds.id.ep_input_smscode);
        Button loginButton = view.findViewById(EpassportResIds.id.mobile_login_btn);
        TextView tvTextVoice = view.findViewById(EpassportResIds.id.tv_voice_login);
        loginButton.setBackgroundResource(ThemeColors.getButtonBackground());

        setupCountryCode();
        setupCountdown();
        // throttleFirst keeps only the first tap in each one-second window, so rapid taps send one
        // login or voice request.
        RxView.clicks(loginButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onLoginClick);
        RxView.clicks(tvTextVoice).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onVoiceClick);

        thirdPlatformLayout = view.findViewById(EpassportResIds.id.third_platform_layout);
        if (wxLoginEnabled) {
            thirdPlatformLayout.setVisibility(View.VISIBLE);
        } else {
            thirdPlatformLayout.setVisibility(View.GONE);
        }

        RxView.clicks(view.findViewById(EpassportResIds.id.other_login_icon)).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onWxClick);
        wxInfoView = view.findViewById(EpassportResIds.id.wx_info_layout);
        // The binder ties the login button's state to both edit texts.
        ButtonStateBinder.getInstance().addInput(mobileInput.getEditText())
                .addInput(smsCodeInput.getEditText())
                .bindButton(loginButton);
    }


    private void onLoginClick(Void aVoid) {
        doLogin();
    }

    private void onVoiceClick(Void aVoid) {
        sendVoiceCode();
    }

    private void onWxClick(Void v) {
        wxLoginPresenter.startWxLogin();
    }

    private void setupCountryCode() {
        if (mobileInput == null) {
            return;
        }
        // Starts at 86 each time the dropdown is set up, until the user picks a country.
        countryCode = 86;
        countryCodeDropDown = DropDownFactory.createDropDown(getActivity(), CountryCodes.countries,
                getString(EpassportResIds.string.epassport_phone_inter_code_default), this::onCountrySelected);
        if (countryCodeDropDown != null) {
            mobileInput.attachDropDown(countryCodeDropDown);
        }
    }

    private void onCountrySelected(Object item) {
        // Selections that are not a DropDownItem are ignored and leave countryCode unchanged.
        if (item instanceof DropDownItem) {
            DropDownItem country = (DropDownItem) item;
            countryCodeDropDown.setText(country.getLabel());
            countryCode = country.getCode();
        }
    }

    private void setupCountdown() {
        if (smsCodeInput == null) {
            return;
        }
        countdownButton = new CountdownButton(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        countdownButton.setLayoutParams(layoutParams);
        countdownButton.setTextColor(ContextCompat.getColorStateList(getContext(), EpassportResIds.color.epassport_sign_up_color_get_captcha));
        countdownButton.setTextSize(14);
        countdownButton.setBackgroundColor(ContextCompat.getColor(getContext(), EpassportResIds.color.epassport_color_transparent));
        countdownButton.setText(getString(EpassportResIds.string.epassport_retrieve_code));
        countdownButton.setNeedThemeColor(true);
        countdownButton.setOnClickListener(this::onSendCodeClick);
        // When the countdown completes, the button is made clickable again so a new code can be
        // requested.
        countdownButton.setCompletionListener(this::enableCountdown);
        smsCodeInput.attachButton(countdownButton);
    }

    private void onSendCodeClick(View v) {
        // Only the mobile field is checked; spaces are stripped before sending, e.g. "138 1234
        // 5678" is sent as "13812345678".
        if (validateField(mobileInput, true)) {
            String mobile = mobileInput.getText().replace(" ", "");
            // Switches back to SMS mode so a later login sends "SMS" and onSmsSent restarts the
            // countdown.
            loginType = "SMS";
            voiceLogin = false;
            presenter.sendSmsCode(countryCode, mobile);
        } else {
            showToast(EpassportResIds.string.epassport_mobile_can_not_be_null);
        }
    }

    private void enableCountdown() {
        countdownButton.setButtonEnabled();
    }

    protected void doLogin() {
        // Validation shows its own toast and marks the field, so nothing is sent on empty input.
        if (!validateInputs()) {
            return;
        }

        String mobile = mobileInput.getText().replace(" ", "");
        String securityCode = smsCodeInput.getText().replace(" ", "");

        // The combined WeChat-and-mobile login needs both a bind result and a WeChat presenter;
        // otherwise a plain mobile login is sent.
        if (wxBound && wxLoginPresenter != null) {
            presenter.loginWithMobileAndThirdParty(countryCode, mobile, securityCode, loginType, wxLoginPresenter.getThirdPartyCode());
        } else {
            presenter.loginWithMobile(countryCode, mobile, securityCode, loginType);
        }
    }

    private boolean validateInputs() {
        // The mobile field is checked before the code field, so at most one toast appears per
        // attempt.
        if (!validateField(mobileInput, true)) {
            showToast(EpassportResIds.string.epassport_login_phone_number_hint);
            return false;
        }
        if (!validateField(smsCodeInput, false)) {
            showToast(EpassportResIds.string.epassport_retrieve_code_hint);
            return false;
        }
        return true;
    }

    /**
     * 语音验证码
     */
    private void sendVoiceCode() {
        if (validateField(mobileInput, true)) {
            String mobile = mobileInput.getText().replace(" ", "");
            // Voice mode makes onSmsSent skip the countdown reset and makes the next login send
            // "VOICE".
            loginType = "VOICE";
            voiceLogin = true;
            presenter.sendVoiceCode(countryCode, mobile);
        } else {
            showToast(EpassportResIds.string.epassport_mobile_can_not_be_null);
        }
    }

    /**
     * 校验输入的手机号或验证码是否为空
     *
     * @param input     输入框
     * @param isMobile  是否手机号
     */
    private boolean validateField(EPassportFormEditText input, boolean isMobile) {
        // A null input returns false with no message; otherwise the text with spaces removed
        // decides, and empty text puts the field into its error state with a phone or captcha
        // message.
        if (input != null) {
            String text = input.getText().replace(" ", "");
            if (ResourceUtils.isEmpty(text)) {
                if (isMobile) {
                    input.setErrorMsg(input.getContext().getString(EpassportResIds.string.epassport_register_error_need_phone));
                } else {
                    input.setErrorMsg(input.getContext().getString(EpassportResIds.string.epassport_register_error_need_captcha));
                }
                input.setErrorViewState();
                return false;
            }
            return true;
        }
        return false;
    }

    private void resetCountdown() {
        if (countdownButton != null) {
            countdownButton.reset();
        }
    }

    @Override
    public void onSmsSent() {
        // Returns early when the activity is no longer usable, so no toast or view work happens
        // after it is gone.
        if (ActivityUtils.isActivityUnavailable(getActivity())) {
            return;
        }
        showToast(EpassportResIds.string.epassport_login_send_sms_success);
        // The countdown is restarted only for SMS codes.
        if (!voiceLogin) {
            resetCountdown();
        }
    }

    @Override
    public void onSmsError(Throwable e) {
        // Only a ServerException produces a message; other errors are silent here and in
        // onLoginError.
        if (e instanceof ServerException) {
            showToast(((ServerException) e).getErrorMessage());
        }
    }

    @Override
    public void onTokenError(Throwable e) {

    }

    @Override
    public void onLoginError(Throwable e) {
        if (e instanceof ServerException) {
            showToast(((ServerException) e).getErrorMessage());
        }
    }

    @Override
    public void onLoginSuccess(TokenBaseModel tokenInfo) {
        if (ActivityUtils.isActivityUnavailable(getActivity())) {
            return;
        }

        String successMsg = getString(EpassportResIds.string.epassport_login_success);
        // The success toast is skipped when the string is empty, but the activity is still
        // finished.
        if (!TextUtils.isEmpty(successMsg)) {
            showToast(successMsg);
        }
        getActivity().finish();
    }

    @Override
    public void onSwitchAccount(MobileInfoNew mobileInfo,
                                MobileSwitchResponse switchResponse,
                                boolean isScan,
                                String bindKey) {
        // Passes no arguments and the fixed type "THIRDPARTY_WX", so ChooseAccountFragment logs in
        // with loginWithWx and forwards bindKey.
        ChooseAccountFragment.showChooseAccount(getChildFragmentManager(),
                null,
                mobileInfo,
                switchResponse,
                "THIRDPARTY_WX", bindKey,
                new LoginCallback() {
                    @Override
                    public boolean handleLogin(TokenBaseModel tokenInfo) {
                        // With a non-empty phone, PluginManager may take over the login; otherwise
                        // this fragment toasts success and finishes its activity. Every path
                        // returns true, so ChooseAccountFragment's own fallback never runs.
                        FragmentActivity pre = getActivity();
                        String phone = mobileInput.getText().replace(" ", "");
                        if (pre instanceof FragmentActivity) {
                            if (!TextUtils.isEmpty(phone)
                                    && PluginManager.getInstance().handleThirdPartyLogin(getHostActivity(),
                                    tokenInfo,
                                    countryCode,
                                    phone)) {
                                return true;
                            } else {
                                LoginOrSignupFragment.this.showToast(EpassportResIds.string.epassport_login_success);
                                LoginOrSignupFragment.this.getActivity().finish();
                                return true;
                            }
                        }
                        return true;
                    }
                });
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void showLoading() {
        // Loading state is changed only while the activity is still usable; hideLoading applies
        // the same check.
        if (ActivityUtils.isActivityUnavailable(getActivity())) {
            return;
        }
        setLoading(true);
    }

    @Override
    public void onSessionReset() {

    }

    @Override
    public void hideLoading() {
        if (ActivityUtils.isActivityUnavailable(getActivity())) {
            return;
        }
        setLoading(false);
    }

    @Override
    public void onWxError(Throwable e) {
        if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            // An empty server message falls back to a fixed "WeChat login failed" text; errors
            // that are not a ServerException show nothing.
            if (TextUtils.isEmpty(serverException.getErrorMessage())) {
                ToastUtils.showError(getHostActivity(), "微信登录失败");
            } else {
                ToastUtils.showError(getHostActivity(), serverException.getErrorMessage());
            }
        }
    }

    /**
     * 微信登录成功，关闭界面
     */
    @Override
    public void onWxLoginSuccess(TokenBaseModel tokenInfo) {

        if (ActivityUtils.isActivityUnavailable(getActivity())) {
            return;
        }

        showToast(EpassportResIds.string.epassport_login_success);
        getActivity().finish();
    }

    @Override
    public void onWxCodeReceived(String codeModel) {
        // An empty authorisation code is ignored; otherwise it is bound under the
        // "WECHAT_MOBILE_APP" type.
        if (TextUtils.isEmpty(codeModel)) {
            return;
        }

        wxLoginPresenter.bindThirdParty("WECHAT_MOBILE_APP", codeModel);

    }

    /**
     * 以下是为了处理在登录页微信的业务逻辑
     */
    @Override
    public void onWxBindState(String bindCount, boolean needBind) {
        // The flag is stored even before the view exists, so initViews can use it later; the
        // layout visibility below follows the same value.
        wxLoginEnabled = !needBind;
        if (thirdPlatformLayout == null) {
            return;
        }

        if (needBind) {
            thirdPlatformLayout.setVisibility(View.GONE);
        } else {
            thirdPlatformLayout.setVisibility(View.VISIBLE);
        }
        // Set whenever a bind state arrives, whatever needBind says, so the next doLogin includes
        // the WeChat code.
        wxBound = true;
        wxInfoView.setVisibility(View.VISIBLE);
    }

    //为了处理微信登录控件 end

    @Override
    public void onPause() {
        // Both presenters are notified before the superclass pause runs.
        presenter.onStart();
        wxLoginPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Both presenters are torn down before the superclass destroy runs.
        presenter.onDestroy();
        wxLoginPresenter.onDestroy();
        super.onDestroy();
    }
}
