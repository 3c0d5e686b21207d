package com.meituan.epassport.manage;

/**
 * Installs the account-management module. Its screens reach the server through AccountApi and
 * need nothing set up beyond the SDK's install.
 */
public class EPassportManage {

    public static void init() {
    }
}
