/*
 * Stand-in for the web-container SDK's (KNB) setup: the app hands it its environment (city,
 * location, device, app id) and the URL white lists once at start. The page fragment stand-in
 * reads the white lists to decide which links a page may follow, and hands the page's JS calls to
 * the app's performer.
 */
package com.sankuai.meituan.android.knb;

import android.content.Context;

import com.dianping.titansadapter.AbstractJSBPerformer;

import java.util.Map;
import java.util.Set;

public final class KNBWebManager {

    public interface IEnvironment {
        String getCityId();

        String getCityName();

        String getLocateCityId();

        String getLocateCityName();

        String getLat();

        String getLng();

        String getUserId();

        String getDeviceId();

        String getFingerprint();

        String getUserToken();

        Map<String, String> getAppInfoExtras();

        String getUUID();

        String getKNBAppId();

        String getIMEI();

        String getMac();

        String getChannel();

        boolean geolocationEnable();

        String getWebviewUri();

        String getDeviceLevel();
    }

    public interface IWhiteSet {
        Set<String> getSchemeWhiteSet();

        Set<String> getHostWhiteSet();

        Set<String> getPrefixWhiteSet();
    }

    private static IEnvironment environment;
    private static IWhiteSet whiteSet;
    private static AbstractJSBPerformer jsbPerformer;

    public static void init(Context context, IEnvironment env, IWhiteSet white) {
        environment = env;
        whiteSet = white;
    }

    public static IEnvironment getEnvironment() {
        return environment;
    }

    public static IWhiteSet getWhiteSet() {
        return whiteSet;
    }

    /** The app's answers to the page's account, share and location calls. */
    public static void setJSBPerformer(AbstractJSBPerformer performer) {
        jsbPerformer = performer;
    }

    public static AbstractJSBPerformer getJSBPerformer() {
        return jsbPerformer;
    }
}
