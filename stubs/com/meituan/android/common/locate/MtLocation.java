/*
 * Stand-in for the maker's location SDK fix (not served by any registry): an Android Location
 * with the status of the locate request (0 a fix, anything else none).
 */
package com.meituan.android.common.locate;

import android.location.Location;

public class MtLocation extends Location {
    private int statusCode;

    public MtLocation(String provider) {
        super(provider);
    }

    public MtLocation(Location location, int statusCode) {
        super(location);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
