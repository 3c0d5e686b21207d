package com.meituan.epassport.base.thirdparty;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;

import java.util.Map;

import rx.Observable;

/**
 * Binds a third-party identity (WeChat, national certificate) to the account just logged in.
 */
public interface ThirdPartyApi {

    Observable<EPassportApiResponse<NormalResponse>> bindWechat(Map<String, String> params);

    Observable<EPassportApiResponse<NormalResponse>> bindNation(Map<String, String> params);
}
