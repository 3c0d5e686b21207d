package com.meituan.msi.api.scancode;

/**
 * What scanCode answers the JS call with.
 */
public class ScanCodeApiResponse {
}
