/*
 * Stand-in for the push channel SDK's vendor key pair (its obfuscated name kept, as the app
 * creates it): the app id and app key that a phone maker's push service gives the app.
 */
package com.sankuai.ng.common.xmd.bean;

public class a {

    private final String appId;
    private final String appKey;

    public a(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
