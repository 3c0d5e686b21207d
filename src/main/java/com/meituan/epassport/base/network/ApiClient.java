package com.meituan.epassport.base.network;

/**
 * The SDK's epassport client (the login, sign-up and token calls), made by ApiFactory.
 */
public final class ApiClient {

    private ApiClient() {
    }

    public static IEpassportBaseApi getApi() {
        return ApiFactory.getBaseApi();
    }
}
