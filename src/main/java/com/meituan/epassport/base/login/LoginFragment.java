/*
 * Runs the login screen: a tab pager of credential pages, a close button, an optional sign-up link
 * and third-party entry points. It also serves as the view callback for three presenters created
 * in onCreate. Page listeners send account logins to loginWithAccount and code logins to
 * loginWithCredentials, and each picks a plain, Wx-bound or nation-bound presenter call from
 * thirdPartyType, which changes only when a bind prompt arrives. Successful logins first offer the
 * token to PluginManager hooks; if none consumes it, a success toast shows and the host activity
 * finishes. A success that arrives while the bind-mobile activity is open is parked in
 * pendingToken and replayed from onActivityResult.
 */
package com.meituan.epassport.base.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.privacy.aop.PrivacyAopHooks;
import com.meituan.epassport.base.BaseFragment2;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.EpassportResIds;
import com.meituan.epassport.base.login.model.AccountInfoNew;
import com.meituan.epassport.base.login.model.MobileInfoNew;
import com.meituan.epassport.base.login.chooseaccount.ChooseAccountFragment;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.plugins.PluginManager;
import com.meituan.epassport.base.manage.ChangeDialogProvider;
import com.meituan.epassport.base.theme.ThemeColors;
import com.meituan.epassport.base.thirdparty.ThirdPartyConfig2;
import com.meituan.epassport.base.thirdparty.loginbywx.WechatLoginCallback;
import com.meituan.epassport.base.thirdparty.loginbywx.WechatLoginHelper;
import com.meituan.epassport.base.thirdparty.loginbywx.WxLoginPresenterImpl;
import com.meituan.epassport.base.thirdparty.nationcertificate.NationLoginPresenterImpl;
import com.meituan.epassport.base.thirdparty.nationcertificate.NationLoginPresenterView;
import com.meituan.epassport.base.thirdparty.nationcertificate.NationLoginView;
import com.meituan.epassport.base.ui.TabIndicator;
import com.meituan.epassport.base.utils.ActivityUtils;
import com.meituan.epassport.base.utils.I18nUtils;
import com.meituan.epassport.base.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

/**
 * Acts as the callback target for the credential presenter (LoginView), the Wx helper
 * (WechatLoginCallback) and the nation presenter (NationLoginView). Most result callbacks return
 * early when ActivityUtils reports the host activity invalid, so late network results do not touch
 * a finished screen.
 */
public class LoginFragment extends BaseFragment2 implements LoginView, WechatLoginCallback, NationLoginView {

    private ViewPager viewPager;
    private TabIndicator tabIndicator;
    private LoginContract presenter;
    private WechatLoginHelper wxPresenter;
    private NationLoginPresenterView nationPresenter;
    private LoginPagerAdapter pagerAdapter;
    private ImageView closeButton;
    private TextView registerWarningView;
    /**
     * Read from the fragment arguments in onCreate and handed to LoginPagerAdapter together with
     * showInterCode when the views are built.
     */
    private boolean rememberPassword;
    private boolean showInterCode;
    /**
     * When true, the close button is set to GONE in initViews; otherwise it is made visible.
     */
    private boolean hideClose;
    private LinearLayout thirdPartyLayout;
    private TextView wxInfoView;
    /**
     * The true default holds only when there are no arguments. newInstance always stores this key,
     * so onCreate overwrites it. Bind prompts later set it to the inverse of pwdExist.
     */
    private boolean showOtherLogin = true; //是否展示三方登录
    /**
     * Holds THIRDPARTY_DEFAULT, THIRDPARTY_WX or THIRDPARTY_NATION. The two login routing methods
     * compare it with equals, and only showWxBindPrompt and showNationBindPrompt change it.
     */
    private String thirdPartyType = "THIRDPARTY_DEFAULT"; // 三方登录类型，微信、国家网证
    /**
     * Set to true by a voice-code request and to false by an SMS request. While true,
     * onSmsCodeSent still shows its toast but does not tell the SmsCodeFragment pages that a code
     * was sent.
     */
    private boolean thirdPartyPending = false;

    /**
     * 是否在等待绑定手机号页面返回，期间的登录成功结果先暂存。
     */
    private boolean awaitingAccountResult;

    /**
     * 等待绑定手机号页面返回时暂存的登录结果，在 onActivityResult 中处理。
     */
    private TokenBaseModel pendingToken;
    /**
     * Recorded only by loginWithCredentials. A non-empty value makes every success path try
     * PluginManager.onMobileLoginSuccess before onLoginSuccess. Account logins leave it unchanged,
     * so the value from an earlier code login remains.
     */
    private String accountKey;
    private int loginType;

    /**
     * Uses the theme's remember-password setting and ThirdPartyConfig2's third-party switch, with
     * the international code hidden and the close button shown.
     */
    public static LoginFragment newInstance() {
        return newInstance(false, ThemeColors.theme.isRememberPassword(), ThirdPartyConfig2.isShowOtherLogin());
    }

    public static LoginFragment newInstance(boolean showInterCode, boolean rememberPassword, boolean showOtherLogin) {
        return newInstance(showInterCode, rememberPassword, showOtherLogin, false);
    }

    /**
     * The bundle keys must match the ones onCreate reads. Fragment arguments are restored when the
     * system recreates the fragment, so the configuration survives recreation.
     */
    public static LoginFragment newInstance(boolean showInterCode, boolean rememberPassword, boolean showOtherLogin, boolean hideClose) {
        LoginFragment loginFragment = new LoginFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("remember_pw", rememberPassword);
        bundle.putBoolean("show_intercode", showInterCode);
        bundle.putBoolean("show_other_login", showOtherLogin);
        bundle.putBoolean("hide_close", hideClose);
        loginFragment.setArguments(bundle);
        return loginFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the fields keep their defaults: showOtherLogin true, the other three
        // false.
        Bundle intent = getArguments();
        if (intent != null) {
            rememberPassword = intent.getBoolean("remember_pw");
            showInterCode = intent.getBoolean("show_intercode");
            showOtherLogin = intent.getBoolean("show_other_login");
            hideClose = intent.getBoolean("hide_close");
        }
        // The presenters are created before any view exists. onPause, onDestroy and
        // onHiddenChanged use them without null checks, relying on onCreate having run.
        presenter = new LoginPresenter(this);
        wxPresenter = new WxLoginPresenterImpl(this, EPassportSdkManager.getThirdBindType(), EPassportSdkManager.getScanUri());
        nationPresenter = new NationLoginPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(EpassportResIds.layout.epassport_fragment_login_layout,
                container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    protected void initViews(View view) {

        // Password logins from the pages arrive through the page listener (loginWithAccount). Code
        // requests and code logins arrive through the LoginPagerListener below. Both paths go
        // through this fragment's routing, so a bind mode set by a prompt applies to every page.
        pagerAdapter = new LoginPagerAdapter(getChildFragmentManager(), showInterCode, rememberPassword);
        pagerAdapter.setPageListener(this::loginWithAccount);
        pagerAdapter.setLoginListener(new LoginPagerListener() {
            @Override
            public void onSmsRequested(int secondaryType, String accountId) {
                thirdPartyPending = false;
                presenter.sendSmsCode(secondaryType, accountId);
            }

            @Override
            public void onLoginRequested(int loginType, String mobile, String password, String captcha) {
                // Arguments pass by position: password becomes the code parameter and captcha
                // becomes bizAcctId of loginWithCredentials.
                loginWithCredentials(loginType, mobile, password, captcha);
            }

            @Override
            public void onVoiceRequested(int secondaryType, String accountId) {
                // Marks the pending code request so that the later onSmsCodeSent skips
                // notifySmsFragments; an SMS request clears the mark.
                thirdPartyPending = true;
                presenter.sendVoiceCode(secondaryType, accountId);
            }
        });
        viewPager = (ViewPager) view.findViewById(EpassportResIds.id.login_view_pager);
        viewPager.setAdapter(pagerAdapter);
        tabIndicator = (TabIndicator) view.findViewById(EpassportResIds.id.title_ti);
        tabIndicator.setViewPager(viewPager);
        closeButton = (ImageView) view.findViewById(EpassportResIds.id.close_btn);
        if (hideClose) {
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }
        // throttleFirst lets only the first tap in each one-second window through. For taps at 0
        // ms, 400 ms and 1200 ms, the close handler runs for the first and third.
        RxView.clicks(closeButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onCloseClick);
        registerWarningView = (TextView) view.findViewById(EpassportResIds.id.register_warning_tv);
        registerWarningView.setOnClickListener(this::onSignUpClick);
        // The sign-up link appears only when the theme enables it, and then it takes the theme
        // colour. Otherwise it is GONE, so its listeners cannot fire.
        if (ThemeColors.theme.isShowRegister()) {
            registerWarningView.setVisibility(View.VISIBLE);
            registerWarningView.setClickable(true);
            RxView.clicks(registerWarningView).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onRegisterWarningClick);

            registerWarningView.setTextColor(ThemeColors.theme.getThemeColor());
        } else {
            registerWarningView.setVisibility(View.GONE);
        }
//三方登录入口
        thirdPartyLayout = (LinearLayout) view.findViewById(EpassportResIds.id.third_party_layout);
        // This hides the whole third-party block. The Wx and nation rows below are switched
        // separately by ThirdPartyConfig2, so a row can be enabled and still be hidden here.
        if (showOtherLogin) {
            thirdPartyLayout.setVisibility(View.VISIBLE);
        } else {
            thirdPartyLayout.setVisibility(View.GONE);
        }
        ConstraintLayout wxLoginLayout = view.findViewById(EpassportResIds.id.wx_login_layout);
        if (ThirdPartyConfig2.isWxLoginEnabled()) {
            wxLoginLayout.setVisibility(View.VISIBLE);
        } else {
            wxLoginLayout.setVisibility(View.GONE);
        }
        ConstraintLayout nationLoginLayout = view.findViewById(EpassportResIds.id.nation_login_layout);
        if (ThirdPartyConfig2.isNationLoginEnabled()) {
            nationLoginLayout.setVisibility(View.VISIBLE);
        } else {
            nationLoginLayout.setVisibility(View.GONE);
        }

        // Both third-party icons are throttled to one tap per second, so repeated taps cannot
        // start overlapping authorisations.
        RxView.clicks(view.findViewById(EpassportResIds.id.wx_login_icon)).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onWxLoginClick);
        RxView.clicks(view.findViewById(EpassportResIds.id.nation_login_icon)).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onNationLoginClick);
        // Hidden until a bind prompt arrives. Both showWxBindPrompt and showNationBindPrompt reuse
        // this view for their explanation text.
        wxInfoView = view.findViewById(EpassportResIds.id.wx_info_layout);
    }

    private void onCloseClick(Void aVoid) {
        finishActivity();
    }

    private void onSignUpClick(View view) {
        goToSignUp();
    }

    private void onRegisterWarningClick(Void aVoid) {
        goToSignUp();
    }

    private void onWxLoginClick(Void aVoid) {
        wxPresenter.startLogin();
    }

    private void onNationLoginClick(Void aVoid) {
        nationPresenter.startLogin();
    }

    @Override
    public void showToast(@StringRes int stringResId) {
        ToastUtils.show(getContext(), getString(stringResId));
    }

    private void goToSignUp() {
        // Stops when the host activity is invalid. A plugin returning true from onSignUp takes
        // over, and the default sign-up activity is not started.
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        if (PluginManager.getInstance().onSignUp(getActivity())) { //拦截了这次事件
            return;
        }
        EPassportSdkManager.startSignUpActivity(getContext());
    }

    /**
     * The Wx check comes before the nation check, so the Wx bind info is sent if THIRDPARTY_WX is
     * set. With the default type, a plain account login is made with no bind info.
     */
    protected void loginWithAccount(String userName, String password, boolean remember, int loginType) {
        if (thirdPartyType.equals("THIRDPARTY_WX") && wxPresenter != null) {
            presenter.accountLoginWithWx(userName, password, remember, loginType, wxPresenter.getBindInfo());
            return;
        }

        if (thirdPartyType.equals("THIRDPARTY_NATION") && nationPresenter != null) {
            presenter.accountLoginWithNation(userName, password, remember, loginType, nationPresenter.getBindInfo());
            return;
        }
        presenter.accountLogin(userName, password, remember, loginType);
    }

    /**
     * loginType and accountKey are saved before the request goes out, so the success handlers can
     * later pass them to onMobileLoginSuccess. Routing follows the same order as loginWithAccount:
     * Wx, then nation, then plain.
     */
    protected void loginWithCredentials(int loginType, String mobile, String code, String bizAcctId) {
        this.loginType = loginType;
        this.accountKey = mobile;
        if (thirdPartyType.equals("THIRDPARTY_WX") && wxPresenter != null) {
            presenter.mobileLoginWithWx(loginType, mobile, code, bizAcctId, wxPresenter.getBindInfo());
            return;
        }

        if (thirdPartyType.equals("THIRDPARTY_NATION") && nationPresenter != null) {
            presenter.mobileLoginWithNation(loginType, mobile, code, bizAcctId, nationPresenter.getBindInfo());
            return;
        }
        presenter.mobileLogin(loginType, mobile, code, bizAcctId);
    }

    @Override
    public void onSmsCodeSent() {
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        // A plugin returning true from onSendSmsSuccess suppresses only the toast. Notifying the
        // pages below still depends on thirdPartyPending.
        if (!PluginManager.getInstance().onSendSmsSuccess(getActivity())) {
            showToast2(I18nUtils.getString("ep_sdk_sms_sent", getString(EpassportResIds.string.epassport_login_send_sms_success)));
        }

        if (!thirdPartyPending) {
            notifySmsFragments();
        }
    }

    private void notifySmsFragments() {
        // The adapter may not exist yet, or may hold no page list, before the views are built; in
        // either case there is nothing to notify.
        if (pagerAdapter == null || pagerAdapter.getFragments() == null) {
            return;
        }
        for (Fragment fragment : pagerAdapter.getFragments()) {
            if (fragment instanceof SmsCodeFragment) {
                SmsCodeFragment smsFragment = (SmsCodeFragment) fragment;
                smsFragment.onSmsCodeSent();
            }
        }
    }

    @Override
    public void onSmsError(Throwable error) {
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        if (PluginManager.getInstance().onSendSmsFailed(getActivity(), error)) {
            return;
        }
        // Only ServerException carries a message for the user. Other errors show nothing unless a
        // plugin consumed them first.
        if (error instanceof ServerException) {
            ServerException serverException = (ServerException) error;
            showToast2(serverException.getErrorMsg());
        }
    }

    @Override
    public void onLoginSuccess(TokenBaseModel token) {
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        // Set by showBindMobile. The token is stored instead of finishing, and the flag is
        // cleared, so only the first success while the bind activity is open is parked.
        if (awaitingAccountResult) {
            // 暂存结果，待绑定手机号页面返回后在 onActivityResult 中处理
            pendingToken = token;
            awaitingAccountResult = false;
            return;
        }
        String toast = getString(EpassportResIds.string.epassport_login_success);
        // The mobile hook runs only for code logins with a recorded accountKey. If it returns
        // true, the generic onLoginSuccess hook and the default toast-and-finish are skipped.
        if (!TextUtils.isEmpty(accountKey)
                && PluginManager.getInstance().onMobileLoginSuccess(getHostActivity(), token, loginType, accountKey)) {
            return;
        }
        if (PluginManager.getInstance().onLoginSuccess(getHostActivity(), token)) {
            return;
        }
        if (!TextUtils.isEmpty(toast)) {
            showToast2(toast);
        }
        // The default ending: after the toast, the hosting activity closes.
        getActivity().finish();
    }

    @Override
    public void showMobileSwitch(
            final MobileInfoNew mobileInfo,
            final MobileSwitchResponse response,
            final String userName,
            final String password) {
        // The callback repeats the default success handling from onLoginSuccess. It acts only when
        // the host is a FragmentActivity and returns true on every path.
        ChooseAccountFragment.showChooseAccount(getChildFragmentManager(), null, mobileInfo,
                response, userName, password, new LoginCallback() {
                    @Override
                    public boolean onLoginSuccess(TokenBaseModel token) {
                        if (getActivity() instanceof FragmentActivity) {
                            if (!TextUtils.isEmpty(accountKey)
                                    && PluginManager.getInstance().onMobileLoginSuccess(getHostActivity(), token, loginType, accountKey)) {
                                return true;
                            }
                            if (PluginManager.getInstance().onLoginSuccess(getHostActivity(), token)) {
                                return true;
                            }
                            showToast(EpassportResIds.string.epassport_login_success);
                            getActivity().finish();
                        }
                        return true;
                    }
                });
    }

    @Override
    public void showBindMobile(AccountInfoNew accountInfoNew, String token) {
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        // The flag must be set before the activity starts, so a success that arrives meanwhile is
        // parked rather than closing the screen. Request code 100 must match the check in
        // onActivityResult.
        awaitingAccountResult = true;
        Intent intent = new Intent(getContext(), ChangeDialogProvider.getInstance().getAccountInfoActivity());
        intent.putExtra("INTENT_KEY_ACCOUNT_INFO", accountInfoNew);
        intent.putExtra("INTENT_KEY_ACCOUNT_TOKEN", token);
        startActivityForResult(intent, 100);
    }

    private void finishActivity() {
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        getActivity().finish();
    }

    @Override
    public void onLoginError(Throwable error) {
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        if (PluginManager.getInstance().onLoginFailed(getActivity(), error)) {
            return;
        }
        if (error instanceof ServerException) {
            ServerException serverException = (ServerException) error;
            showToast2(serverException.getErrorMsg());
        }
    }

    @Override
    public void showAccountNotExist(String message) {
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        if (PluginManager.getInstance().onAccountNotExist(getActivity(), message)) {
            return;
        }
        // The negative button sends the user to sign-up through onGoToRegisterClick. The positive
        // button has no listener, so it only dismisses the dialog and leaves the user on this
        // screen to change the number.
        new AlertDialog.Builder(getContext()).setTitle(I18nUtils.getString("ep_sdk_account_does_not_exist", "帐号不存在"))
                .setMessage(message)
                .setNegativeButton(I18nUtils.getString("ep_sdk_go_to_register", "去注册"), this::onGoToRegisterClick)
                .setPositiveButton(I18nUtils.getString("ep_sdk_change_phone_number", "更换手机号"), null).show();
    }

    /**
     * Unlike goToSignUp, this path does not consult PluginManager.onSignUp. It starts sign-up and
     * then closes the login activity.
     */
    private void onGoToRegisterClick(DialogInterface dialog, int button) {
        EPassportSdkManager.startSignUpActivity(getContext());
        finishActivity();
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        showProgress(false);
    }

    /**
     * Each presenter is paused before super.onPause, while the fragment is still in its resumed
     * state.
     */
    @Override
    public void onPause() {
        presenter.pause();
        wxPresenter.onPause();
        nationPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Presenter subscriptions are released in onDestroy, so callbacks may still arrive after
        // onDestroyView; the isInvalid guards cover those.
        presenter.unsubscribe();
        wxPresenter.onDestroy();
        nationPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        presenter.onHiddenChanged(hidden);
        wxPresenter.onHiddenChanged(hidden);
        nationPresenter.onHiddenChanged(hidden);
    }

    @Override
    public void onWxLoginSuccess(TokenBaseModel token) {
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        if (PluginManager.getInstance().onWechatLoginSuccess(getActivity(), token)) {
            return;
        }
        showToast(EpassportResIds.string.epassport_login_success);
        getActivity().finish();
    }

    @Override
    public void showWxBindPrompt(String openid, boolean pwdExist) {
        // showOtherLogin is updated even when the view is not built yet. In that case the method
        // returns before switching to Wx bind mode, and thirdPartyType keeps its old value.
        showOtherLogin = !pwdExist;
        if (thirdPartyLayout == null) return;
        // If the Wx account already has a password (pwdExist true), the third-party entries are
        // hidden so the user finishes by logging in with credentials.
        if (pwdExist) {
            thirdPartyLayout.setVisibility(View.GONE);
        } else {
            thirdPartyLayout.setVisibility(View.VISIBLE);
        }
        updateFragmentHints(I18nUtils.getString("ep_sdk_login_and_bind", getString(EpassportResIds.string.epassport_login_bind_text)));
        // From here on, every login through loginWithAccount or loginWithCredentials carries
        // wxPresenter.getBindInfo().
        thirdPartyType = "THIRDPARTY_WX";
        wxInfoView.setVisibility(View.VISIBLE);
        wxInfoView.setText("请登录您的账号与微信绑定，以便下次使用微信登录");
    }

    @Override
    public void onThirdPartyError(Throwable throwable) {

    }

    @Override
    public void onNationCertVerified(String certType, String certElements) {
        // Does nothing unless both certificate values are non-empty.
        if (TextUtils.isEmpty(certType) || TextUtils.isEmpty(certElements)) {
            return;
        }
        // The certificate result goes back to the nation presenter with the fixed channel
        // CT_DID_APP. The outcome returns through onNationLoginSuccess, showNationBindPrompt or
        // onNationLoginError.
        nationPresenter.loginWithCert("CT_DID_APP", certType, certElements);
    }

    @Override
    public void showNationBindPrompt(String openid, boolean pwdExist) {
        // Mirrors showWxBindPrompt. Here the hint text comes straight from resources, without the
        // I18nUtils lookup the Wx prompt uses.
        showOtherLogin = !pwdExist;
        if (thirdPartyLayout == null) return;
        if (pwdExist) {
            thirdPartyLayout.setVisibility(View.GONE);
        } else {
            thirdPartyLayout.setVisibility(View.VISIBLE);
        }
        updateFragmentHints(getString(EpassportResIds.string.epassport_login_bind_text));
        thirdPartyType = "THIRDPARTY_NATION";
        wxInfoView.setVisibility(View.VISIBLE);
        wxInfoView.setText("请登录您的账号与国家网证绑定，以便下次使用国家网证登录");
    }

    @Override
    public void onWxLoginError(Throwable throwable) {
        // Errors that are not ServerException show nothing. An empty server message falls back to
        // a localised generic failure text.
        if (throwable instanceof ServerException) {
            ServerException serverException = (ServerException) throwable;
            if (TextUtils.isEmpty(serverException.getErrorMsg())) {
                ToastUtils.showError(getHostActivity(), I18nUtils.getString("ep_sdk_wechat_login_failed", "微信登录失败"));
            } else {
                ToastUtils.showError(getHostActivity(), serverException.getErrorMsg());
            }
        }
    }

    @Override
    public void onWxCodeReceived(String code) {
        // An empty authorisation code is dropped. Otherwise it goes to the Wx presenter with the
        // WECHAT_MOBILE_APP channel, and results return through onWxLoginSuccess, showWxBindPrompt
        // or onWxLoginError.
        if (TextUtils.isEmpty(code)) {
            return;
        }

        wxPresenter.loginWithCode("WECHAT_MOBILE_APP", code);
    }

    @Override
    public void onNationLoginSuccess(TokenBaseModel token) {
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        // As with the Wx path, only the nation-specific plugin hook is consulted; onLoginSuccess
        // and onMobileLoginSuccess are not called here.
        if (PluginManager.getInstance().onNationLoginSuccess(getActivity(), token)) {
            return;
        }
        showToast(EpassportResIds.string.epassport_login_success);
        getActivity().finish();
    }

    /**
     * Only SmsCodeFragment and AccountLoginFragment pages get the hint. Any other page type in the
     * adapter is skipped.
     */
    private void updateFragmentHints(String text) {
        if (pagerAdapter == null || pagerAdapter.getFragments() == null) {
            return;
        }
        for (Fragment fragment : pagerAdapter.getFragments()) {
            if (fragment instanceof SmsCodeFragment) {
                SmsCodeFragment smsFragment = (SmsCodeFragment) fragment;
                smsFragment.updateHint(text);
            } else if (fragment instanceof AccountLoginFragment) {
                AccountLoginFragment accountFragment = (AccountLoginFragment) fragment;
                accountFragment.updateHint(text);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The privacy enter and exit hooks bracket the whole method body, including super and the
        // replay below.
        PrivacyAopHooks.onActivityResultEnter();
        super.onActivityResult(requestCode, resultCode, data);
        // The token is replayed only for request 100 with a parked token, and only when no hook
        // consumes it. Example: accountKey is empty and onLoginSuccess returns false, so the toast
        // shows and the activity finishes. If accountKey is non-empty and onMobileLoginSuccess
        // returns true, the condition fails and nothing more happens. resultCode is not checked.
        if (requestCode == 100 && getHostActivity() instanceof FragmentActivity && pendingToken != null
                && (TextUtils.isEmpty(accountKey)
                || !PluginManager.getInstance().onMobileLoginSuccess(getHostActivity(), pendingToken, loginType, accountKey))
                && !PluginManager.getInstance().onLoginSuccess(getHostActivity(), pendingToken)) {
            showToast(EpassportResIds.string.epassport_login_success);
            getActivity().finish();
        }
        PrivacyAopHooks.onActivityResultExit();
    }

    @Override
    public void onWxBindSuccess() {

    }

    @Override
    public void onNationLoginError(Throwable throwable) {
        // Same pattern as onWxLoginError, but with a fixed fallback text instead of an I18nUtils
        // lookup.
        if (throwable instanceof ServerException) {
            ServerException serverException = (ServerException) throwable;
            if (TextUtils.isEmpty(serverException.getErrorMsg())) {
                ToastUtils.showError(getHostActivity(), "国家网证登录失败");
            } else {
                ToastUtils.showError(getHostActivity(), serverException.getErrorMsg());
            }

        }
    }

    @Override
    public void onNationBindSuccess() {

    }

    @Override
    public void onNationBindError(Throwable throwable) {

    }

    @Override
    public void onBindComplete() {

    }

    @Override
    public void onBindCancel() {

    }
}
