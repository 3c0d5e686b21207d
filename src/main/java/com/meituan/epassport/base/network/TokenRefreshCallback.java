/*
 * Receives a token refresh's loading state and its outcome: the new RefreshToken, or the
 * throwable.
 */
package com.meituan.epassport.base.network;

import com.meituan.epassport.base.network.model.RefreshToken;

/**
 * Told how a token refresh goes.
 */
public interface TokenRefreshCallback {

    void showLoading();

    void hideLoading();

    void onLoginSuccess(RefreshToken token);

    void onRefreshFailure(Throwable throwable);
}
