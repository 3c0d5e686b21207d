/*
 * Lists the epassport login calls. ApiFactory's proxy uses each method's name as the request path:
 * it posts the form map to {host}/epassport/<method name> and reads the JSON answer as the
 * EPassportApiResponse type in the return value. Nothing is sent until the returned Observable is
 * subscribed to.
 */
package com.meituan.epassport.base.network;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.network.model.RefreshToken;
import com.meituan.epassport.base.network.model.TokenBaseModel;

import java.util.Map;

import rx.Observable;

/**
 * The epassport login calls. Each posts its form to the epassport host; ApiFactory makes the
 * client.
 */
public interface IEpassportBaseApi {

    /**
     * Renaming any method here changes the path it posts to, since the proxy takes the path from
     * the method name.
     */
    Observable<EPassportApiResponse<TokenBaseModel>> accountLogin(Map<String, String> params);

    Observable<EPassportApiResponse<MobileSwitchResponse>> mobileLogin(Map<String, String> params);

    Observable<EPassportApiResponse<NormalResponse>> sendLoginSmsCode(Map<String, String> params);

    Observable<EPassportApiResponse<NormalResponse>> sendLoginVoiceCode(Map<String, String> params);

    Observable<EPassportApiResponse<NormalResponse>> logout(Map<String, String> params);

    Observable<EPassportApiResponse<RefreshToken>> refreshToken(Map<String, String> params);

    /**
     * AccountPresenter sends the mobile form here, with ticket and, for WeChat or
     * national-identity logins, bindType and bindKey.
     */
    Observable<EPassportApiResponse<TokenBaseModel>> mobileSwitchLogin(Map<String, String> params);

    Observable<EPassportApiResponse<NormalResponse>> sendSignUpSmsCode(Map<String, String> params);

    Observable<EPassportApiResponse<TokenBaseModel>> accountSignUp(Map<String, String> params);
}
