/*
 * Stand-in for the common SDK's holder of the account that last signed in.
 */
package com.sankuai.ng.common.info;

public class AccountInfoHolder {

    private static final AccountInfoHolder INSTANCE = new AccountInfoHolder();

    private volatile String loginAccount = "";

    public static AccountInfoHolder getInstance() {
        return INSTANCE;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }
}
