package com.meituan.msi.api.scancode;

/**
 * The JS call's arguments for scanCode.
 */
public class ScanCodeApiParam {
}
