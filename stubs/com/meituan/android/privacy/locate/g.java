/*
 * Stand-in for the privacy SDK's location loader wrapper (its obfuscated name kept, as the app
 * calls it): it hands out a loader that delivers the locator's fix.
 */
package com.meituan.android.privacy.locate;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.support.v4.content.Loader;

import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.common.locate.MasterLocator;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.loader.LoadConfigImpl;

public class g {

    private final MasterLocator locator;

    private g(MasterLocator locator) {
        this.locator = locator;
    }

    public static g a(Activity activity, String token, MasterLocator locator) {
        return locator == null ? null : new g(locator);
    }

    /**
     * Each start delivers one result: the fix with status 0, or status 1 when there is none.
     */
    public Loader<MtLocation> b(Context context, LocationLoaderFactory.LoadStrategy strategy, LoadConfigImpl config) {
        return new Loader<MtLocation>(context) {
            @Override
            protected void onStartLoading() {
                Location fix = locator.lastKnownLocation();
                deliverResult(fix != null ? new MtLocation(fix, 0) : new MtLocation(new Location("none"), 1));
            }
        };
    }
}
