package com.meituan.epassport.thirdparty;

/**
 * The passport SDK's third-party module (WeChat and nation-certificate sign-in). A login binds a
 * third-party identity only once this module is installed.
 */
public class EPassportThirdParty {

    private static volatile boolean installed;

    public static void init() {
        installed = true;
    }

    public static boolean isInstalled() {
        return installed;
    }
}
