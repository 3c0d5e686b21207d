package com.meituan.epassport.thirdparty.model;

/**
 * What another device's login QR code holds (its JSON text): the ids of the login waiting for
 * this account's confirmation.
 */
public class APPScanCodeBean {

    private String uniqueId;

    private String uuid;

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUuid() {
        return uuid;
    }
}
