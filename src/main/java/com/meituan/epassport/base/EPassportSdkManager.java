package com.meituan.epassport.base;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.datastore.User;
import com.meituan.epassport.base.theme.EPassportTheme;

/**
 * Entry point of the passport SDK: keeps the host's application, theme, config and environment,
 * and answers for the signed-in account that AccountDataStore holds.
 */
public class EPassportSdkManager {

    public static final EPassportSdkManager INSTANCE = new EPassportSdkManager();

    private Application application;
    private EPassportTheme theme;
    private EPassportConfig config;
    private int env;

    public static void install(Application application, EPassportTheme theme, EPassportConfig config) {
        INSTANCE.application = application;
        INSTANCE.theme = theme;
        INSTANCE.config = config;
    }

    public static void setEnv(int env) {
        INSTANCE.env = env;
    }

    public EPassportConfig getConfig() {
        return config;
    }

    public static Context getContext() {
        return INSTANCE.application;
    }

    /**
     * The access token of the signed-in account, or "" when nobody is signed in.
     */
    public static String getToken() {
        String token = AccountDataStore.getAccessToken();
        return token == null ? "" : token;
    }

    /**
     * How a WeChat sign-in gets its code: 1, from the WeChat app.
     */
    public static int getThirdBindType() {
        return 1;
    }

    /**
     * The page that scans a WeChat sign-in code; null takes the SDK's own.
     */
    public static Uri getScanUri() {
        return null;
    }

    public static User getAccount() {
        return AccountDataStore.getUser();
    }
}
