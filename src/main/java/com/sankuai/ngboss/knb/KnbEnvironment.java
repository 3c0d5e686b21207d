/*
 * Supplies the KNB web manager with the app's environment values. City id and coordinates come
 * from LocalDataManager, UUID and channel from RuntimeEnv, and IMEI and Wi-Fi MAC via AppUtil. It
 * also returns the constructor's KNB app id, a geolocation config switch and a device level name.
 * City names, locate city, user id, device id, fingerprint, token and app-info extras return null.
 * Each getter reads its source on every call, and only appId is stored.
 */
package com.sankuai.ngboss.knb;

import com.meituan.android.common.unionid.oneid.util.AppUtil;
import com.sankuai.meituan.android.knb.KNBConfig;
import com.sankuai.meituan.android.knb.KNBWebManager;
import com.sankuai.ngboss.baselibrary.location.LocalDataManager;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.ApplicationHolder;

import java.util.Map;

/**
 * knb 环境配置
 */
public class KnbEnvironment implements KNBWebManager.IEnvironment {


    private String appId;

    public KnbEnvironment(String appId) {
        this.appId = appId;
    }

    @Override
    public String getCityId() {
        // The numeric city id is turned into text with String.valueOf.
        return String.valueOf(LocalDataManager.getInstance().getCityId());
    }

    @Override
    public String getCityName() {
        return null;
    }

    @Override
    public String getLocateCityId() {
        return null;
    }

    @Override
    public String getLocateCityName() {
        return null;
    }

    @Override
    public String getLat() {
        // Latitude and longitude are the first and second members of the pair returned by
        // getLocation.
        return LocalDataManager.getInstance().getLocation().first;
    }

    @Override
    public String getLng() {
        return LocalDataManager.getInstance().getLocation().second;

    }

    @Override
    public String getUserId() {
        return null;
    }

    @Override
    public String getDeviceId() {
        return null;
    }

    @Override
    public String getFingerprint() {
        return null;
    }

    @Override
    public String getUserToken() {
        return null;
    }

    @Override
    public Map<String, String> getAppInfoExtras() {
        return null;
    }

    @Override
    public String getUUID() {
        return RuntimeEnv.ins().getDeviceUuid();
    }

    @Override
    public String getKNBAppId() {
        return appId;
    }

    @Override
    public String getIMEI() {
        return AppUtil.getIMEI1(RuntimeEnv.ins().getContext());
    }

    @Override
    public String getMac() {
        return AppUtil.getWifiMac(RuntimeEnv.ins().getContext());
    }

    @Override
    public String getChannel() {
        return RuntimeEnv.ins().getChannel();
    }

    @Override
    public boolean geolocationEnable() {
        // Reads the KNB config switch switch_allow_geolocation; when it is not set, geolocation
        // stays disabled.
        return KNBConfig.getBooleanConfig("switch_allow_geolocation", false);
    }

    @Override
    public String getWebviewUri() {
        return "erpbosspro-lightboat://erp.vendor.example/webview";
    }


    @Override
    public String getDeviceLevel() {
        // When the level lookup returns null an empty string is returned, otherwise the enum
        // constant's name.
        com.meituan.metrics.util.d.b level = com.meituan.metrics.util.d.a(ApplicationHolder.getApplication());
        return level != null ? level.name() : "";
    }
}
