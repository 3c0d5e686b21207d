/*
 * Declares the callbacks that LoginPresenter drives for login results, code sending, the
 * bind-mobile and mobile-switch prompts, and third-party binding results; loading and
 * host-activity access come through ActivityLoadingView.
 */
package com.meituan.epassport.base.login;

import com.meituan.epassport.base.login.model.AccountInfoNew;
import com.meituan.epassport.base.login.model.MobileInfoNew;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.ui.ActivityLoadingView;

public interface LoginView extends ActivityLoadingView {

    /**
     * Called together with onLoginSuccess when an account login's response says a mobile must be
     * bound.
     */
    void showBindMobile(AccountInfoNew account, String accessToken);

    /**
     * thirdPartyCode holds wxCode, nationTicket or "" depending on thirdPartyType.
     */
    void showMobileSwitch(MobileInfoNew info, MobileSwitchResponse response, String thirdPartyType, String thirdPartyCode);

    void onLoginSuccess(TokenBaseModel tokenModel);

    void onSmsCodeSent();

    void showToast2(String message);

    void onLoginError(Throwable e);

    void onSmsError(Throwable e);

    /**
     * Receives only WeChat binding failures; nation binding failures go to onNationBindError.
     */
    void onThirdPartyError(Throwable e);

    void onNationBindSuccess();

    void onNationBindError(Throwable e);

    void onWxBindSuccess();

}
