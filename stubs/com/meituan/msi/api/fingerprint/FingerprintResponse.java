/*
 * Stand-in for the MSI SDK's answer to getDeviceFingerprintData.
 */
package com.meituan.msi.api.fingerprint;

public class FingerprintResponse {
    public String deviceFingerprintData;
}
