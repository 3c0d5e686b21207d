package com.meituan.epassport.manage.network;

import com.meituan.epassport.base.network.ApiFactory;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.manage.forgot.model.AccInfo;

import java.util.Map;

import rx.Observable;

/**
 * The epassport account-management calls (finding accounts and resetting passwords).
 */
public interface AccountApi {

    static AccountApi getInstance() {
        return Holder.INSTANCE;
    }

    Observable<EPassportApiResponse<NormalResponse>> findAccAndPasswordSendSms(Map<String, String> params);

    Observable<EPassportApiResponse<AccInfo>> findAccAndPasswordGetAccountList(Map<String, String> params);

    Observable<EPassportApiResponse<NormalResponse>> findAccAndPasswordResetPassword(Map<String, String> params);

    Observable<EPassportApiResponse<NormalResponse>> findPasswordResetPassword(Map<String, String> params);

    final class Holder {
        static final AccountApi INSTANCE = ApiFactory.create(AccountApi.class);
    }
}
