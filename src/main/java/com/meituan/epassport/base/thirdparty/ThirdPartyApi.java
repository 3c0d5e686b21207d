package com.meituan.epassport.base.thirdparty;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;

import java.util.Map;

import rx.Observable;

/**
 * The passport service's third-party calls: sign in with a WeChat code, and bind a WeChat or
 * nation-certificate identity to the account just signed in.
 */
public interface ThirdPartyApi {

    Observable<EPassportApiResponse<TokenBaseModel>> loginByWX(Map<String, String> form);

    Observable<EPassportApiResponse<NormalResponse>> bindWechat(Map<String, String> form);

    Observable<EPassportApiResponse<NormalResponse>> bindNation(Map<String, String> form);
}
