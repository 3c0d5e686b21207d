package com.meituan.msi.api.network;

import com.meituan.msi.annotations.MsiSupport;

/**
 * The device's network: whether it is connected, its type and name, a VPN, and the measured
 * quality and round-trip times (ms; -1 when not measured).
 */
@MsiSupport
public class GetNetworkStatusResponse {
    public boolean isConnected;
    public String networkType;
    public String networkName;
    public boolean isVPNConnected;
    public String networkQuality;
    public int tcpRTT;
    public int httpRTT;
    public int throughRTT;
}
