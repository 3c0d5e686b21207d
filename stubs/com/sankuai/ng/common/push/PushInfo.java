/*
 * Stand-in for the common push SDK's connection info: the push token the client holds and the
 * vendor channel the token came through; with no push server or vendor channel here both are
 * empty.
 */
package com.sankuai.ng.common.push;

public final class PushInfo {

    public String getToken() {
        return d.a().e();
    }

    public String getPushPlatform() {
        return "";
    }
}
