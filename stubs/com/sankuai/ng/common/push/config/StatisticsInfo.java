/*
 * Stand-in for the common push SDK's statistics settings, which a host app may give: the device,
 * store and account that push reports name, and the network time they carry.
 */
package com.sankuai.ng.common.push.config;

public interface StatisticsInfo {

    String getDeviceUuid();

    int getPoiId();

    int getAccountId();

    long getNtpTime();
}
