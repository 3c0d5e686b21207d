/*
 * Holds the login handling shared by the login pages. Account, SMS, WeChat and account-switch
 * results all end in onLoginSuccess, which stores the last mobile, sets the access token, signs
 * protocols through the view model and logs the app in. A page can inject the login page's
 * presenter and view model so its tabs share them; otherwise it builds its own in onCreate and
 * obtainViewModel. When the presenter asks for a phone binding, a login that arrives before the
 * bind page returns is held and replayed from onActivityResult. Server errors go to the login
 * monitor, and errors chosen for display are shown as toasts.
 */
package com.sankuai.ngboss.login.ui.base;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.error.ApiError;
import com.meituan.epassport.base.error.ErrorHandler;
import com.meituan.epassport.base.login.chooseaccount.ChooseAccountFragment;
import com.meituan.epassport.base.login.LoginCallback;
import com.meituan.epassport.base.login.LoginPresenter;
import com.meituan.epassport.base.login.LoginView;
import com.meituan.epassport.base.login.model.AccountInfoNew;
import com.meituan.epassport.base.login.model.MobileInfoNew;
import com.meituan.epassport.base.manage.ChangeDialogProvider;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.thirdparty.loginbywx.WechatLoginCallback;
import com.meituan.epassport.base.thirdparty.loginbywx.WechatLoginHelper;
import com.meituan.epassport.base.thirdparty.loginbywx.WxLoginPresenterImpl;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.monitor.LoginMonitor;
import com.sankuai.ngboss.baselibrary.runtime.AuthManager;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment;
import com.sankuai.ngboss.baselibrary.utils.ActivityUtils;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.login.forget.viewmodel.LoginViewModel;

/**
 * 登录页公用基类
 */
public abstract class BaseLoginFragment extends BaseFragment<LoginViewModel> implements LoginView,
        WechatLoginCallback {
    private WechatLoginHelper wxLoginHandler;
    private LoginPresenter loginPresenter;

    /**
     * The login page's view model, when this page is one of its tabs; the tabs then share it.
     */
    private LoginViewModel sharedViewModel;

    /**
     * The country code of the mobile number typed; +86 (mainland China) until one is picked.
     */
    protected int countryCode = 86;

    /**
     * Set while the bind-phone page opens; the login that comes meanwhile waits in pendingLogin.
     */
    private boolean awaitingBind;
    private TokenBaseModel pendingLogin;

    /**
     * A tab of the login page signs in through the page's presenter.
     */
    public void setLoginPresenter(LoginPresenter presenter) {
        this.loginPresenter = presenter;
    }

    public void setViewModel(LoginViewModel viewModel) {
        this.sharedViewModel = viewModel;
    }

    protected WechatLoginHelper getWxLoginHandler() {
        return wxLoginHandler;
    }

    protected LoginPresenter getLoginPresenter() {
        return loginPresenter;
    }

    private String getSimpleClassName() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected LoginViewModel obtainViewModel() {
        // Prefers the injected shared model, so every tab reads and writes the same state.
        return sharedViewModel != null ? sharedViewModel : createLoginViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A presenter is built only when none was injected before creation, so an injected
        // presenter is kept.
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter(this);
        }
        // The WeChat helper is made anew on every create, with this fragment as its callback
        // target.
        wxLoginHandler = new WxLoginPresenterImpl(this, EPassportSdkManager.getThirdBindType(), EPassportSdkManager
                .getScanUri());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleBarVisibility(false);
    }

    protected LoginViewModel createLoginViewModel() {
        return ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    @Override
    public void onSmsError(Throwable t) {
        // Loading is hidden first so a failed send never leaves the spinner up; the error is
        // logged even when the handler chooses not to show it.
        hideLoading();
        ELog.error(getSimpleClassName(), t);
        ApiError error = ErrorHandler.getInstance().handle(t);
        if (error == null) return;
        if (error.shouldShow()) {
            showToast(error.getMessage());
        }
    }

    /**
     * A tab signs in through the login page's presenter, so the page, not the tab, hears of the
     * code sent.
     */
    @Override
    public void onSmsCodeSent() {
    }

    @Override
    public void showToast2(String message) {
        showToast(message);
    }

    @Override
    public void onBindComplete() {

    }

    /**
     * Opens the bind-phone page for an account with no phone; the login goes on once it is left.
     */
    @Override
    public void showBindMobile(AccountInfoNew accountInfo, String code) {
        awaitingBind = true;
        Intent intent = new Intent(getContext(), ChangeDialogProvider.getInstance().getAccountInfoActivity());
        intent.putExtra("INTENT_KEY_ACCOUNT_INFO", accountInfo);
        intent.putExtra("INTENT_KEY_ACCOUNT_TOKEN", code);
        // Request code 100 ties the result back to this launch in onActivityResult.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // Any return from the bind page ends the wait, whether it was confirmed or cancelled.
            // The flag is cleared before the replay so the replayed login is not parked again.
            awaitingBind = false;
        }
        if (requestCode == 100 && pendingLogin != null) {
            // The field is cleared before the call so the same login cannot be replayed twice.
            TokenBaseModel login = pendingLogin;
            pendingLogin = null;
            onLoginSuccess(login);
        }
    }

    /**
     * Saved as the last used mobile on each completed login. Pages with a mobile field override
     * it, and this default stores an empty value.
     */
    public String getSavedMobile() {
        return "";
    }

    @Override
    public void onLoginResult(String errorMessage, boolean shouldClear) {

    }

    @Override
    public void onNationBindSuccess() {

    }

    @Override
    public void onNationBindError(Throwable throwable) {

    }

    @Override
    public void onLoginError(Throwable t) {
        // Server failures are reported to the monitor before the activity check, so they are
        // counted even when the page is gone.
        if (t instanceof ServerException) {
            ServerException exception = (ServerException) t;
            LoginMonitor.INSTANCE.reportFailure(exception.getCode(),
                    exception.getErrorMessage(), "登录失败");
        }

        // No toast is shown once the activity is finishing or gone.
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        ApiError error = ErrorHandler.getInstance().handle(t);
        if (error == null) return;
        if (error.shouldShow()) {
            showToast(error.getMessage().replaceAll("账号", "账号"));
            ELog.error(getSimpleClassName(), "登录失败", error);
        }
    }

    @Override
    public void onThirdPartyError(Throwable fault) {

    }

    @Override
    public void onWxLoginError(Throwable t) {
        ELog.error(getSimpleClassName(), t);
        boolean isServerException = t instanceof ServerException;
        if (isServerException) {
            ServerException serverException = (ServerException) t;
            LoginMonitor.INSTANCE.reportFailure(serverException.getCode()
                    , serverException.getErrorMessage(), "微信登录失败");
        }
        // Code 1201 gets a fixed prompt; every other failure gets the generic prefix followed by
        // the throwable's message.
        if (isServerException && ((ServerException) t).code == 1201) {
            showToast("请绑定账号");
        } else {
            showToast("微信登录失败" + t.getMessage());
        }
    }

    @Override
    public void onLoginSuccess(TokenBaseModel baseModel) {
        // A null token becomes a plain Throwable, which may be shown but is not reported to the
        // monitor, since it is not a ServerException.
        if (baseModel == null) {
            onLoginError(new Throwable("登录失败,请重试"));
            return;
        }
        // The bind-phone page is open: the login goes on when it is left.
        if (awaitingBind) {
            pendingLogin = baseModel;
            awaitingBind = false;
            return;
        }

        // 记录上次登录的手机号
        SpHelper.getInstance("login_info").putString("sp_mobile_no", getSavedMobile());

        RuntimeEnv.ins().setLoginToken(baseModel.getAccessToken().getAccessToken());
        LoginViewModel viewModel = obtainViewModel();

        // obtainViewModel returns the login page's shared LoginViewModel when there is one,
        // else this fragment's own instance.
        viewModel.signProtocols(false);
        onLoginComplete(baseModel);
    }
    protected void onLoginComplete(TokenBaseModel loginModel) {
        // Login results can arrive after detach; without an activity, the app login is skipped and
        // the user id is left unset.
        if (getActivity() == null) {
            return;
        }
        RuntimeEnv.ins().setUserId(loginModel.getBizAcct().getId());
        // Hands the access token to the auth manager with the host activity; requireActivity
        // cannot throw here because of the check above.
        AuthManager.login(requireActivity(), loginModel.getAccessToken().getAccessToken());
    }
    @Override
    public void showMobileSwitch(MobileInfoNew mobileAccount, MobileSwitchResponse switchable, String tempToken, String wmUserId) {
        // The presenter hands the third-party type and its code (bind key) in the last two places.
        ChooseAccountFragment.showChooseAccount(getChildFragmentManager(), null, mobileAccount, switchable,
                tempToken, wmUserId, new LoginCallback() {
                    @Override
                    public boolean handleLogin(TokenBaseModel token) {
                        // The chosen account's token goes through the same path as any other
                        // login; returning true reports it as handled.
                        onLoginSuccess(token);
                        return true;
                    }
                });
    }

    @Override
    public void onWxBindSuccess() {

    }

    @Override
    public void showLoading() {
        // Loading calls from late presenter callbacks are dropped once the activity is invalid.
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        dismissLoading();
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // These calls go to whichever presenter this fragment holds, including an injected one.
        loginPresenter.pause();
        wxLoginHandler.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        loginPresenter.unsubscribe();
        wxLoginHandler.release();
    }

    @Override
    public void onMessage(String message) {
        showToast(message);
    }


    @Override
    public void onTokenReceived(TokenBaseModel token) {
        // A token from the WeChat flow finishes like any other login.
        onLoginSuccess(token);
    }

    @Override
    public void onWxCodeReceived(String code) {
        // An empty code from WeChat authorization is dropped without a request or a message.
        if (StringUtils.isEmpty(code)) {
            return;
        }
        // The code is exchanged under the "WECHAT_MOBILE_APP" type by the helper built with this
        // fragment as its callback.
        wxLoginHandler.loginWithCode("WECHAT_MOBILE_APP", code);
    }
}
