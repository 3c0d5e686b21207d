/*
 * Reports whether the device is connected and which kind of link it uses, read from the system
 * connectivity and Wi-Fi services through the application that ApplicationHolder returns.
 * activeNetwork is the one lookup that isNetworkConnected and getNetworkType share, and both treat
 * a missing service or no active network as not connected. getNetworkType first splits Wi-Fi,
 * other non-mobile links and mobile, then maps the mobile subtype to a generation. isWifiEnabled
 * reads only the radio switch, so it can be true while nothing is connected.
 */
package com.sankuai.ngboss.baselibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * The device's network: connected or not, and of which kind.
 */
public final class NetworkUtils {
    public enum NetworkType {
        NETWORK_NONE, NETWORK_WIFI, NETWORK_2G, NETWORK_3G, NETWORK_4G, NETWORK_5G, NETWORK_UNKNOWN
    }

    private NetworkUtils() {
    }

    private static NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) ApplicationHolder.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is unavailable; every caller takes null as no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public static boolean isWifiEnabled() {
        WifiManager wifi = (WifiManager) ApplicationHolder.getApplication().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        return wifi != null && wifi.isWifiEnabled();
    }

    public static NetworkType getNetworkType() {
        NetworkInfo info = activeNetwork();
        // A network that exists but is still connecting also counts as none.
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.NETWORK_WIFI;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            // Covers any connected link that is neither Wi-Fi nor mobile.
            return NetworkType.NETWORK_UNKNOWN;
        }
        // The subtype is read only for TYPE_MOBILE links.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkType.NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkType.NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkType.NETWORK_5G;
            default:
                // Every mobile subtype not listed above falls here, so UMTS or HSPA, and also
                // unlisted newer or unknown subtypes, are all reported as 3G.
                return NetworkType.NETWORK_3G;
        }
    }
}
