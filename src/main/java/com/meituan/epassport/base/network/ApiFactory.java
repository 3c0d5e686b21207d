package com.meituan.epassport.base.network;

import com.meituan.epassport.standin.SignInStandIn;

/**
 * Hands out the passport service. Sign-in is not rebuilt here: the service is the stand-in that
 * holds the accounts (stubs/, SignInStandIn).
 */
public class ApiFactory {

    public static IEpassportBaseApi getBaseApi() {
        return SignInStandIn.getInstance();
    }
}
