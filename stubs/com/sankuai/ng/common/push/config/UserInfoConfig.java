/* Stand-in for the common push SDK's view of the signed-in user and device, which the app gives. */
package com.sankuai.ng.common.push.config;

public interface UserInfoConfig {

    long getPoiId();

    String getDeviceUuid();

    long getCurrentTime();

    int getUserId();
}
