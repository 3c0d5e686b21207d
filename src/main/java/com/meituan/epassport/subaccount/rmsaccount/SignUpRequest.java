package com.meituan.epassport.subaccount.rmsaccount;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.subaccount.rmsaccount.model.RmsCheckSignMobileModel;

import rx.Observable;

/**
 * Signs the manager up with the verified mobile and a password; the answer holds the new account token.
 */
public class SignUpRequest extends RmsRequest<RmsCheckSignMobileModel, SignUpRequest> {

    public SignUpRequest(FragmentActivity activity) {
        super(activity);
    }

    public SignUpRequest setParams(String interCode, String mobile, String password) {
        put("interCode", interCode);
        put("mobile", mobile);
        put("password", password);
        return this;
    }

    @Override
    protected Observable<EPassportApiResponse<RmsCheckSignMobileModel>> call() {
        return api().rmsSignUp(params);
    }
}
