/*
 * Stand-in for the passport sign-in SDK's login-type holder (the sign-in service is not rebuilt):
 * no login is under way here, so the type is always 0, never 3 (the operator's login).
 */
package com.meituan.passport.utils;

public class LoginTypeHelper {

    public static int getLoginType() {
        return 0;
    }
}
