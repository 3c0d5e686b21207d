/*
 * Stand-in for the common SDK's account info: keeps the login name of the signed-in account.
 */
package com.sankuai.ng.common.info;

public class CommonInfo {

    private static final CommonInfo INSTANCE = new CommonInfo();

    private volatile String login = "";

    public static CommonInfo getInstance() {
        return INSTANCE;
    }

    public void setLogin(String login) {
        this.login = login;
    }
}
