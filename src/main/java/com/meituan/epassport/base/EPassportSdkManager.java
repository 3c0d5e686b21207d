package com.meituan.epassport.base;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.datastore.User;
import com.meituan.epassport.base.network.ApiFactory;
import com.meituan.epassport.base.network.LogoutCallback;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.theme.EPassportTheme;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The SDK's entry: the host installs it with its config, then reads the logged-in account and
 * token from it and logs out through it.
 */
public class EPassportSdkManager {

    public static final EPassportSdkManager INSTANCE = new EPassportSdkManager();

    private Context context;

    private EPassportConfig config;

    private EPassportTheme theme;

    private int env;

    private EPassportSdkManager() {
    }

    public static void install(Application application, EPassportTheme theme, EPassportConfig config) {
        INSTANCE.context = application.getApplicationContext();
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
        return INSTANCE.context;
    }

    public static String getToken() {
        return AccountDataStore.getAccessToken();
    }

    public static String getLogin() {
        return AccountDataStore.getLogin2();
    }

    public static User getAccount() {
        return AccountDataStore.getUser();
    }

    /**
     * WeChat login goes through the WeChat app's authorisation (type 1); no host sets another.
     */
    public static int getThirdBindType() {
        return 1;
    }

    /**
     * The page that a WeChat scan login opens; no host sets one.
     */
    public static Uri getScanUri() {
        return null;
    }

    /**
     * Ends the session on the server, then forgets the current account here. The callback hears
     * on the main thread how it went; on failure the account stays.
     */
    public static void logout(Context context, LogoutCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", getToken());
        ApiFactory.getBaseApi().logout(params)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    AccountDataStore.clearCurrentAccount();
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }, e -> {
                    if (callback != null) {
                        callback.onFailure(e.getMessage());
                    }
                });
    }

    /**
     * Back to login: the host app starts afresh at its entry, which shows its login to a
     * signed-out user.
     */
    public static void startLoginActivity(Context context) {
        android.content.Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(launch);
        }
    }
}
