package com.meituan.epassport.base.network.model;

/**
 * The tokens a sign-in returns: the access token sent with requests, the refresh token, and
 * their lifetimes in seconds.
 */
public class AccessToken {

    private String accessToken;
    private String refreshToken;
    private int expireIn;
    private int refreshIn;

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
