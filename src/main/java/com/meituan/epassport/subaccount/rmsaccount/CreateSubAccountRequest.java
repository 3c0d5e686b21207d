package com.meituan.epassport.subaccount.rmsaccount;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.subaccount.registersubaccount.model.SubAccountModel;

import java.util.Map;

import rx.Observable;

/**
 * Creates a sub-account under the signed-in account, by mobile or by login name.
 */
public class CreateSubAccountRequest extends RmsRequest<SubAccountModel, CreateSubAccountRequest> {

    public CreateSubAccountRequest(FragmentActivity activity) {
        super(activity);
    }

    public CreateSubAccountRequest setParams(String interCode, String mobile, String login, String password,
                                             String name, String contact, String email, String merchantNo,
                                             String roleId, boolean registerByMobileFirst,
                                             Map<String, Object> extraInfo) {
        put("interCode", interCode);
        put("mobile", mobile);
        put("login", login);
        put("password", password);
        put("name", name);
        put("contact", contact);
        put("email", email);
        put("merchantNo", merchantNo);
        put("roleId", roleId);
        put("registerByMobileFirst", registerByMobileFirst);
        if (extraInfo != null) {
            put("extraInfo", new Gson().toJson(extraInfo));
        }
        return this;
    }

    @Override
    protected Observable<EPassportApiResponse<SubAccountModel>> call() {
        return api().rmsCreateSubAccount(params);
    }
}
