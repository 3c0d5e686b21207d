package com.meituan.epassport.base.network.model;

/**
 * The answer of a token refresh: the new token pair.
 */
public class RefreshToken {

    private AccessToken token;

    public AccessToken getToken() {
        return token;
    }
}
