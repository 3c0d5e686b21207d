package com.meituan.epassport.base.thirdparty;

import com.meituan.epassport.standin.SignInStandIn;
import com.meituan.epassport.thirdparty.EPassportThirdParty;

/**
 * The third-party service, there once the third-party module is installed.
 */
public class ThirdPartyApiProvider {

    public static boolean isEnabled() {
        return EPassportThirdParty.isInstalled();
    }

    public static ThirdPartyApi getApi() {
        return SignInStandIn.getInstance();
    }
}
