/*
 * Stand-in for the maker's location SDK fix (not served by any registry): an Android Location.
 */
package com.meituan.android.common.locate;

import android.location.Location;

public class MtLocation extends Location {
    public MtLocation(String provider) {
        super(provider);
    }
}
