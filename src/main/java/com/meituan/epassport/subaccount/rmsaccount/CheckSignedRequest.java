package com.meituan.epassport.subaccount.rmsaccount;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.subaccount.rmsaccount.model.RmsCheckSignMobileModel;

import rx.Observable;

/**
 * Checks the SMS code of a mobile that already has an account; the answer holds that account token.
 */
public class CheckSignedRequest extends RmsRequest<RmsCheckSignMobileModel, CheckSignedRequest> {

    public CheckSignedRequest(FragmentActivity activity) {
        super(activity);
    }

    public CheckSignedRequest setParams(String interCode, String mobile, String smsCode) {
        put("interCode", interCode);
        put("mobile", mobile);
        put("smsCode", smsCode);
        return this;
    }

    @Override
    protected Observable<EPassportApiResponse<RmsCheckSignMobileModel>> call() {
        return api().rmsCheckSigned(params);
    }
}
