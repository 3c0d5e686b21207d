/*
 * Stand-in for the common push SDK's app settings, which a host app may give: the app's code in
 * push reports.
 */
package com.sankuai.ng.common.push.config;

public interface PushAppInfo {

    int getAppCode();
}
