package com.meituan.epassport.thirdparty;

import com.meituan.epassport.base.thirdparty.ThirdPartyApiProvider;

/**
 * Installs the third-party module: after init, a login can be followed by a WeChat or
 * national-certificate binding.
 */
public class EPassportThirdParty {

    public static void init() {
        ThirdPartyApiProvider.enable();
    }
}
