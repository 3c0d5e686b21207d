/*
 * Stand-in for the privacy SDK's location manager (its obfuscated name kept, as the app calls
 * it): c(provider) tells whether that provider is on and the app may use location.
 */
package com.meituan.android.privacy.interfaces;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

public class s {

    private final Context context;

    s(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean c(String provider) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean granted = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        return granted && manager != null && manager.isProviderEnabled(provider);
    }
}
