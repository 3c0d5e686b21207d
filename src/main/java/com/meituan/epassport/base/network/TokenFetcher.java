/*
 * Refreshes the stored access token by sending the stored access and refresh tokens, reporting the
 * outcome to an optional callback and always to PluginManager. Shared static state limits starts
 * to one per five-second window: the check and set happen under a lock, and the success or failure
 * callback resets the timestamp to 0 so a new refresh can start at once. Calls without both stored
 * tokens are skipped and reported as skipped.
 */
package com.meituan.epassport.base.network;

import android.text.TextUtils;

import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.RefreshToken;
import com.meituan.epassport.base.plugins.PluginManager;
import com.meituan.epassport.base.rx.ResponseMapper;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.utils.LogUtils3;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TokenFetcher {

    /**
     * Start time in whole seconds since the epoch; 0 means no refresh is recent or in flight.
     * Volatile because the result callbacks reset it outside the lock.
     */
    private static volatile int lastRefreshTime;
    /**
     * Makes the check and the set of lastRefreshTime one step, so two callers cannot both start a
     * request.
     */
    private static final Object lock = new Object();

    public static void refreshToken() {
        refreshToken(null);
    }

    public static void refreshToken(TokenRefreshCallback callback) {
        // Both tokens are needed for the request, so a missing one skips the refresh and notifies
        // the plugins.
        if (TextUtils.isEmpty(AccountDataStore.getAccessToken())
                || TextUtils.isEmpty(AccountDataStore.getRefreshToken())) {
            PluginManager.getInstance().onTokenRefreshSkipped();
            return;
        }

        // Example: a refresh starts at 1000; a call at 1003 gives 3, below 5, and is skipped; a
        // call at 1005 gives 5 and proceeds.
        int currentTime = (int) (System.currentTimeMillis() / 1000);
        synchronized (lock) {
            // Skip when another refresh started less than 5 seconds ago
            if (lastRefreshTime != 0 
                    && currentTime - lastRefreshTime < 5) {
                PluginManager.getInstance().onTokenRefreshSkipped();
                return;
            }
            lastRefreshTime = currentTime;
        }
        LogUtils3.log("TokenFetcher", "epassport start to refresh token");
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", AccountDataStore.getAccessToken());
        params.put("refreshToken", AccountDataStore.getRefreshToken());
        // The subscription is kept nowhere, so it runs to completion; notifyLoading runs on the
        // calling thread when subscribe is called, before the request starts on io.
        ApiClient.getApi().refreshToken(params).compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .map(ResponseMapper.mapFunction())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> notifyLoading(callback))
                .subscribe(response -> onRefreshSuccess(callback, response),
                        throwable -> onRefreshError(callback, throwable));
    }

    private static void notifyLoading(TokenRefreshCallback callback) {
        if (callback != null) {
            callback.showLoading();
        }
    }

    private static void onRefreshSuccess(TokenRefreshCallback callback,
            EPassportApiResponse<RefreshToken> response) {
        LogUtils3.log("TokenFetcher", "epassport refresh token success");
        // Only the access token is replaced; the stored refresh token is kept.
        AccountDataStore.saveAccessToken(response.getData().getToken());
        // Reset before the callbacks so a refresh they trigger is not skipped.
        lastRefreshTime = 0;
        if (callback != null) {
            callback.hideLoading();
            callback.onLoginSuccess(response.getData());
        }
        // Plugins hear of the new token after the callback has been told.
        PluginManager.getInstance().onTokenRefreshed(response.getData());
    }

    private static void onRefreshError(TokenRefreshCallback callback, Throwable throwable) {
        LogUtils3.log("TokenFetcher", "epassport refresh token failed");
        // Reset on failure too, so a retry can start at once rather than waiting out the
        // five-second window.
        lastRefreshTime = 0;
        if (callback != null) {
            callback.hideLoading();
            callback.onRefreshFailure(throwable);
        }
        PluginManager.getInstance().onTokenRefreshFailed(throwable);
    }

}
