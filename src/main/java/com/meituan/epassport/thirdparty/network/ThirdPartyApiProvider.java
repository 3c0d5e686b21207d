package com.meituan.epassport.thirdparty.network;

import com.meituan.epassport.base.network.ApiFactory;

/**
 * Gives the client of the third-party binding calls.
 */
public class ThirdPartyApiProvider {

    private static IThirdPartyApi api;

    public static synchronized IThirdPartyApi getApi() {
        if (api == null) {
            api = ApiFactory.create(IThirdPartyApi.class);
        }
        return api;
    }
}
