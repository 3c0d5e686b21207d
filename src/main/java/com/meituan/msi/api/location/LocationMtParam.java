/*
 * Holds options for a location request: whether detailed results are wanted, a sceneToken, and a
 * nested LoadConfig of business and timing settings.
 */
package com.meituan.msi.api.location;

import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class LocationMtParam {
    public boolean needDetailResult;
    public String sceneToken;
    public LoadConfig loadConfig;

    @MsiSupport
    static class LoadConfig {
        public String businessId;//业务编号
        public int deliverInterval;
        public int cacheValidTime;
        public boolean gpsMinDataTakeEffect;
        public int gpsMinTime;
        public int gpsMinDistance;
        public int gpsWaitTime;
        public String locationMode;
    }
}
