package com.meituan.epassport.subaccount.rmsaccount;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.subaccount.rmsaccount.model.RmsSignUpSmsModel;

import rx.Observable;

/**
 * Sends the manager sign-up SMS code to a mobile; the answer says whether it already has an account.
 */
public class SendSmsCodeRequest extends RmsRequest<RmsSignUpSmsModel, SendSmsCodeRequest> {

    public SendSmsCodeRequest(FragmentActivity activity) {
        super(activity);
    }

    public SendSmsCodeRequest setParams(String interCode, String mobile) {
        put("interCode", interCode);
        put("mobile", mobile);
        return this;
    }

    @Override
    protected Observable<EPassportApiResponse<RmsSignUpSmsModel>> call() {
        return api().rmsSendSignUpSmsCode(params);
    }
}
