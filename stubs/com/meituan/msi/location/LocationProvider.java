/*
 * Stand-in for the MSI SDK's location provider type (what LocationProviderFactory builds).
 */
package com.meituan.msi.location;

public interface LocationProvider {
}
