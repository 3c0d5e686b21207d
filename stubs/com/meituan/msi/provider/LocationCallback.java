/*
 * Stand-in for the MSI SDK's location callback handed to a LocationProvider.
 */
package com.meituan.msi.provider;

public interface LocationCallback {
}
