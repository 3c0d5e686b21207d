package com.meituan.epassport.subaccount.network;

import com.meituan.epassport.base.network.ApiFactory;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.subaccount.modifysubaccount.model.SubAccountInfo;
import com.meituan.epassport.subaccount.registersubaccount.model.SubAccountModel;

import java.util.Map;

import rx.Observable;

/**
 * The epassport calls on the signed-in account's sub-accounts.
 */
public interface SubAccountApi {

    static SubAccountApi getInstance() {
        return Holder.INSTANCE;
    }

    Observable<EPassportApiResponse<SubAccountInfo>> getSubAccountInfo(Map<String, ?> params);

    Observable<EPassportApiResponse<NormalResponse>> merchantModifySubAccount(Map<String, ?> params);

    Observable<EPassportApiResponse<SubAccountModel>> registerSubAccount(Map<String, ?> params);

    final class Holder {
        static final SubAccountApi INSTANCE = ApiFactory.create(SubAccountApi.class);
    }
}
