/*
 * Immutable holder for a token pair and two integer lifetimes: all four values are set once in the
 * constructor and only read afterwards, since the class has no setters.
 */
package com.meituan.epassport.base.network.model;

import java.io.Serializable;

/**
 * The access token of a login, with its refresh token and lifetimes in seconds.
 */
public class AccessToken implements Serializable {

    private String accessToken;

    private String refreshToken;

    private int expireIn;

    private int refreshIn;

    /**
     * Stores the arguments as given, with no check for null tokens or for zero or negative
     * lifetimes.
     */
    public AccessToken(String accessToken, String refreshToken, int expireIn, int refreshIn) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expireIn = expireIn;
        this.refreshIn = refreshIn;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public int getExpireIn() {
        return expireIn;
    }

    public int getRefreshIn() {
        return refreshIn;
    }
}
