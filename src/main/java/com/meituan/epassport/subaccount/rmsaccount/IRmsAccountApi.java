package com.meituan.epassport.subaccount.rmsaccount;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.subaccount.registersubaccount.model.SubAccountModel;
import com.meituan.epassport.subaccount.rmsaccount.model.RmsCheckSignMobileModel;
import com.meituan.epassport.subaccount.rmsaccount.model.RmsSignUpSmsModel;

import java.util.Map;

import rx.Observable;

/**
 * The epassport calls of the store's account setup: the manager signs up by SMS, and
 * sub-accounts are created under the signed-in account.
 */
public interface IRmsAccountApi {

    Observable<EPassportApiResponse<RmsSignUpSmsModel>> rmsSendSignUpSmsCode(Map<String, ?> params);

    Observable<EPassportApiResponse<NormalResponse>> rmsVerifySignUpSmsCode(Map<String, ?> params);

    Observable<EPassportApiResponse<RmsCheckSignMobileModel>> rmsSignUp(Map<String, ?> params);

    Observable<EPassportApiResponse<RmsCheckSignMobileModel>> rmsCheckSigned(Map<String, ?> params);

    Observable<EPassportApiResponse<SubAccountModel>> rmsCreateSubAccount(Map<String, ?> params);
}
