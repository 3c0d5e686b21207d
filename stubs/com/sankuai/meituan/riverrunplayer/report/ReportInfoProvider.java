/*
 * Stand-in for the video player SDK's report source: who plays, for the player's reports.
 */
package com.sankuai.meituan.riverrunplayer.report;

public interface ReportInfoProvider {
    String getUserId();

    String getDeviceUuid();

    String getCityName();

    int getBusinessId();
}
