/*
 * enable only sets a flag; getApi builds the API lazily once under the class lock and does not
 * consult that flag.
 */
package com.meituan.epassport.base.thirdparty;

import com.meituan.epassport.base.network.ApiFactory;

/**
 * Gives the third-party API once the third-party module is installed (EPassportThirdParty.init).
 */
public class ThirdPartyApiProvider {

    /**
     * Volatile, so a flag set on one thread is seen on others without locking.
     */
    private static volatile boolean enabled;

    private static ThirdPartyApi api;

    public static void enable() {
        enabled = true;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static synchronized ThirdPartyApi getApi() {
        if (api == null) {
            api = ApiFactory.create(ThirdPartyApi.class);
        }
        return api;
    }
}
