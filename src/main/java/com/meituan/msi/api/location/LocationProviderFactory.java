/*
 * Lets callers decide how a LocationProvider is built from an Activity and a LocationCallback.
 */
package com.meituan.msi.api.location;

import android.app.Activity;

import com.meituan.msi.location.LocationProvider;
import com.meituan.msi.provider.LocationCallback;

public interface LocationProviderFactory {
    LocationProvider createProvider(Activity activity, LocationCallback locationCallback);
}
