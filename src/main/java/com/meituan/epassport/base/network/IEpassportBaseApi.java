package com.meituan.epassport.base.network;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;

import java.util.Map;

import rx.Observable;

/**
 * The passport service's sign-in calls; each takes the posted form.
 */
public interface IEpassportBaseApi {

    Observable<EPassportApiResponse<TokenBaseModel>> accountLogin(Map<String, String> form);

    Observable<EPassportApiResponse<MobileSwitchResponse>> mobileLogin(Map<String, String> form);

    Observable<EPassportApiResponse<NormalResponse>> sendLoginSmsCode(Map<String, String> form);

    Observable<EPassportApiResponse<NormalResponse>> sendLoginVoiceCode(Map<String, String> form);
}
