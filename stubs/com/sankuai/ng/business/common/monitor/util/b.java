/*
 * Stand-in for the business-monitor SDK's trace-id helper (obfuscated as util.b): a new id for a
 * chain, made from the merchant, the device and a random part.
 */
package com.sankuai.ng.business.common.monitor.util;

import java.util.UUID;

public final class b {

    public static String a(String merchantNo, String deviceUuid) {
        return merchantNo + "-" + deviceUuid + "-" + UUID.randomUUID().toString().replace("-", "");
    }
}
