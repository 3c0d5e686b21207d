package com.meituan.msi.api.network;

import com.meituan.msi.annotations.MsiSupport;

/**
 * The Wi-Fi interface's IPv4 address and netmask.
 */
@MsiSupport
public class GetLocalIPAddressResponse {

    public String localip;

    public String netmask;
}
