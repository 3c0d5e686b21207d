/*
 * Stand-in for the MSI container API framework's network helper (see MsiEnvironment): the active
 * network's kind as a code (-1 not connected, -2 not known, 0 other, 1 Wi-Fi, 2 to 5 the mobile
 * generation) with its type name, the code's name, and whether a VPN is up (1) or not (0).
 */
package com.meituan.msi.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Pair;

public final class NetworkUtil {

    private NetworkUtil() {
    }

    public static Pair<Integer, String> getNetworkInfo(Context context, String sceneToken, boolean withName) {
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return new Pair<>(-2, "");
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return new Pair<>(-1, "");
        }
        String name = withName ? info.getTypeName() : "";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return new Pair<>(1, name);
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return new Pair<>(0, name);
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return new Pair<>(2, name);
            case TelephonyManager.NETWORK_TYPE_LTE:
                return new Pair<>(4, name);
            case TelephonyManager.NETWORK_TYPE_NR:
                return new Pair<>(5, name);
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return new Pair<>(0, name);
            default:
                return new Pair<>(3, name);
        }
    }

    public static String getNetworkTypeName(int networkType) {
        switch (networkType) {
            case -1:
            case -2:
                return "none";
            case 1:
                return "wifi";
            case 2:
                return "2g";
            case 3:
                return "3g";
            case 4:
                return "4g";
            case 5:
                return "5g";
            default:
                return "unknown";
        }
    }

    public static int getVpnState(Context context) {
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager == null ? null : manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ? 1 : 0;
    }
}
