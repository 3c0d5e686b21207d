package com.meituan.epassport.manage.network;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.manage.device.model.DeviceLogInfo;
import com.meituan.epassport.manage.device.model.DeviceManageInfo;
import com.meituan.epassport.manage.forgot.model.BizAccountInfo;

import java.util.Map;

import rx.Observable;

/**
 * The epassport calls that manage the logged-in account. Each posts its form (or the token) to
 * the epassport host; ApiFactory makes the client, adding the session's token.
 */
public interface IManagerApi {

    Observable<EPassportApiResponse<NormalResponse>> resetPassword(Map<String, String> params);

    Observable<EPassportApiResponse<NormalResponse>> findPasswordResetPassword(Map<String, String> params);

    Observable<EPassportApiResponse<BizAccountInfo>> getCurrentAccountInfo(String token);

    Observable<EPassportApiResponse<NormalResponse>> modifyName(Map<String, String> params);

    Observable<EPassportApiResponse<NormalResponse>> resetLoginName(Map<String, String> params);

    Observable<EPassportApiResponse<NormalResponse>> sendBindSmsCode(Map<String, String> params);

    Observable<EPassportApiResponse<NormalResponse>> mobileBind(Map<String, String> params);

    Observable<EPassportApiResponse<DeviceManageInfo>> getLoginDevice(Map<String, Object> params);

    Observable<EPassportApiResponse<NormalResponse>> logoutByDevice(Map<String, String> params);

    Observable<EPassportApiResponse<DeviceLogInfo>> getLoginLog(Map<String, Object> params);
}
