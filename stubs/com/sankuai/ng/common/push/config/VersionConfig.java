/* Stand-in for the common push SDK's client version settings, which the app gives. */
package com.sankuai.ng.common.push.config;

public interface VersionConfig {

    int getClientType();

    String getVersionCode();

    /** Seconds between the client's heartbeats. */
    int getInterval();
}
