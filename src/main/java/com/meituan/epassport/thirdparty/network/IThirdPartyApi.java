package com.meituan.epassport.thirdparty.network;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.thirdparty.bindthirdinfo.ThirdBindInfo;

import java.util.Map;

import rx.Observable;

/**
 * The logged-in account's third-party bindings: which are bound, bind WeChat, unbind WeChat; and
 * the scanned login of another device: submit the scanned code, confirm or cancel it.
 */
public interface IThirdPartyApi {

    Observable<EPassportApiResponse<ThirdBindInfo>> getBindInfo(Map<String, String> params);

    Observable<EPassportApiResponse<NormalResponse>> bindWX(Map<String, String> params);

    Observable<EPassportApiResponse<NormalResponse>> unBindWX(Map<String, String> params);

    Observable<EPassportApiResponse<NormalResponse>> qrCodeScan(Map<String, String> params);

    Observable<EPassportApiResponse<NormalResponse>> appScanConfirmLogin(Map<String, String> params);
}
