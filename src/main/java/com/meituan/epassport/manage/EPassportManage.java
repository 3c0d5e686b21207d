package com.meituan.epassport.manage;

/**
 * The passport SDK's account-management module (password reset, account changes). Its screens
 * are opened directly, so installing it only has to happen once per process.
 */
public class EPassportManage {

    private static volatile boolean installed;

    public static void init() {
        installed = true;
    }

    public static boolean isInstalled() {
        return installed;
    }
}
