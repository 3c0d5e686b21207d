package com.meituan.epassport.base;

/**
 * What the host app tells the passport SDK about itself; LoginConfig implements it and hands it
 * to EPassportSdkManager.install.
 */
public interface EPassportConfig {

    String getFingerprint();

    String getLocation();

    String getAppKey();

    String getVersionCode();

    int getAppId();

    String getUuid();

    String getChannel();

    int getPartType();

    boolean isShowThirdPartyLogin();

    String getCityId();

    String getLatitude();

    String getLongitude();

    String getUserAgent();

    String getLocale();

    String getOpenId();

    boolean isDebug();

    String getUnionId();

    String getDeviceName();

    int getSdkVersion();
}
