/*
 * Builds the text the KNB web view appends to its user agent as space-separated tokens for OS
 * version, device maker, brand and model, app package and version, and network type. An example
 * result is "Android/13 Maker_Brand/Model1 erpbosspro/com.app/2.1 network/WIFI". The device and
 * package tokens are simply left out when their lookup throws.
 */
package com.sankuai.ngboss.knb;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.sankuai.meituan.android.knb.listener.OnAppendUAListener;
import com.sankuai.ngboss.baselibrary.utils.NetworkUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class UserAgentAppender implements OnAppendUAListener {

    /**
     * Supplies the package name, package manager and connectivity service on each onAppendUA call.
     */
    private Context context;

    public UserAgentAppender(final Context context) {
        this.context = context;
    }

    @Override
    public String onAppendUA() {
        List<String> params = new ArrayList<>();


        // If encoding throws after the Android token is added, that token stays and only the
        // device token is lost.
        try {
            params.add("Android/" + Build.VERSION.RELEASE);
            String manufacturer = Build.MANUFACTURER;
            String brand = Build.BRAND;
            // Each part is URL-encoded, so a space in a model name becomes "+" and cannot split
            // the space-separated tokens.
            params.add(URLEncoder.encode(manufacturer, "utf-8") + "_" + URLEncoder.encode(brand, "utf-8") +
                    "/" + URLEncoder.encode(Build.MODEL, "utf-8"));
        } catch (Throwable e) {
        }

        String packageName = context.getPackageName();
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
            String versionName = pi.versionName;
            params.add("erpbosspro/" + packageName + "/" + versionName);

        } catch (PackageManager.NameNotFoundException e) {
        }

        // The network token is added outside any try, so it always comes last.
        params.add("network/" + getNetworkType(context));
        return TextUtils.join(" ", params);
    }

    /**
     * 返回网络类型
     */
    private String getNetworkType(Context context) {
        // No active network gives UNKNOW. Wi-Fi, Ethernet, Bluetooth and WiMAX map to their names,
        // mobile and mobile DUN defer to getMobileNetworkType, and any other type is UNKNOW.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            return "UNKNOW";
        }
        int netType = ni.getType();
        switch (netType) {
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
                return getMobileNetworkType();
            case ConnectivityManager.TYPE_ETHERNET:
                return "ETHERNET";
            case ConnectivityManager.TYPE_BLUETOOTH:
                return "BLUETOOTH";
            case ConnectivityManager.TYPE_WIMAX:
                return "WIMAX";
            default:
                return "UNKNOW";
        }
    }

    /**
     * Only 2G, 3G and 4G are named; every other NetworkUtils type comes back as OTHER.
     */
    private static String getMobileNetworkType() {
        final NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            return "2G";
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            return "3G";
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            return "4G";
        } else {
            return "OTHER";
        }
    }

}
