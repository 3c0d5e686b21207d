/*
 * Stand-in for the location SDK's loader factory: only its load strategies.
 */
package com.meituan.android.common.locate;

public final class LocationLoaderFactory {

    private LocationLoaderFactory() {
    }

    public enum LoadStrategy {
        normal
    }
}
