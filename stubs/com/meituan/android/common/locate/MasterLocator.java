/*
 * Stand-in for the location SDK's locator. There is no locate server here: a fix is the last one
 * the device's own location service knows (GPS, else network).
 */
package com.meituan.android.common.locate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class MasterLocator {

    private final Context context;

    MasterLocator(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The device's last known fix, or null when it has none or the app may not read it.
     */
    @SuppressLint("MissingPermission")
    public Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }
}
