package com.meituan.epassport.base.login;

import com.meituan.epassport.base.network.model.TokenBaseModel;

/**
 * The host's say on a finished login: true means it took the login over (the SDK page then
 * neither toasts nor closes). By default it does not.
 */
public class LoginCallback {

    public boolean handleLogin(TokenBaseModel token) {
        return false;
    }
}
