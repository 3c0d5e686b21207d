package com.meituan.epassport.base;

/**
 * What the host app tells the SDK about itself; handed in at install.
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

    /**
     * The part's key within its type; "0" unless the host says otherwise.
     */
    default String getPartKey() {
        return "0";
    }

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

    /**
     * Whether texts come from translation tables; a host without them gives false.
     */
    default boolean isI18nEnabled() {
        return false;
    }

    /**
     * The organisation that a national-certificate binding is made for; a host without one gives
     * null.
     */
    default String getOrgId() {
        return null;
    }

    /**
     * The merchant service's phone number that the pages offer to call; a host without one gives
     * null.
     */
    default String getServicePhone() {
        return null;
    }
}
