package com.meituan.epassport.subaccount.rmsaccount;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;

import rx.Observable;

/**
 * Checks the sign-up SMS code sent to a mobile.
 */
public class VerifySmsCodeRequest extends RmsRequest<NormalResponse, VerifySmsCodeRequest> {

    public VerifySmsCodeRequest(FragmentActivity activity) {
        super(activity);
    }

    public VerifySmsCodeRequest setParams(String interCode, String mobile, String smsCode) {
        put("interCode", interCode);
        put("mobile", mobile);
        put("smsCode", smsCode);
        return this;
    }

    @Override
    protected Observable<EPassportApiResponse<NormalResponse>> call() {
        return api().rmsVerifySignUpSmsCode(params);
    }
}
