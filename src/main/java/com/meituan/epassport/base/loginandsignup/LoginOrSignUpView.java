package com.meituan.epassport.base.loginandsignup;

import com.meituan.epassport.base.login.model.MobileInfoNew;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.ui.ActivityLoadingView;

/**
 * The login-or-sign-up screen as LoginOrSignUpPresenter reports to it.
 */
public interface LoginOrSignUpView extends ActivityLoadingView {

    void onSmsSent();

    void onSmsError(Throwable e);

    void onLoginSuccess(TokenBaseModel tokenInfo);

    void onLoginError(Throwable e);

    /**
     * The number has several accounts (error 1046); the user picks one.
     */
    void onSwitchAccount(MobileInfoNew mobileInfo, MobileSwitchResponse switchResponse, boolean isScan, String bindKey);

    /**
     * After a login, the WeChat identity was bound to the account.
     */
    void onDataEmpty();

    /**
     * After a login, binding the WeChat identity failed; the login stands.
     */
    void onTokenError(Throwable e);
}
