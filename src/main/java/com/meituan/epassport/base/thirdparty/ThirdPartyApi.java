package com.meituan.epassport.base.thirdparty;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;

import java.util.Map;

import rx.Observable;

/**
 * Logs in with a third-party identity (WeChat), or binds one (WeChat, national certificate) to the
 * account just logged in.
 */
public interface ThirdPartyApi {

    Observable<EPassportApiResponse<TokenBaseModel>> loginByWX(Map<String, String> params);

    Observable<EPassportApiResponse<NormalResponse>> bindWechat(Map<String, String> params);

    Observable<EPassportApiResponse<NormalResponse>> bindNation(Map<String, String> params);
}
