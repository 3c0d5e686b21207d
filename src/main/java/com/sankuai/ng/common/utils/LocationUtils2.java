/*
 * Gives latitude, longitude and city id from a volatile cached MtLocation; each returns -1 when no
 * location is held, and the city id also returns -1 when the location has no extras.
 */
package com.sankuai.ng.common.utils;

import com.meituan.android.common.locate.MtLocation;

public final class LocationUtils2 {
    private static final String TAG = "g";
    private static volatile MtLocation location;

    public static double getLatitude() {
        return location != null ? location.getLatitude() : -1d;
    }

    public static double getLongitude() {
        return location != null ? location.getLongitude() : -1d;
    }

    public static long getCityId() {
        return location != null && location.getExtras() != null
                ? location.getExtras().getLong("cityid_mt") : -1;
    }

}
