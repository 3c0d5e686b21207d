/*
 * Process-wide singleton linking the SDK pages to the host. The three token methods pass each
 * refresh outcome to the one registered TokenListener, or do nothing when none is set. Each page
 * hook returns a fixed value here, so every page takes its own path.
 */
package com.meituan.epassport.base.plugins;

import android.app.Activity;

import com.meituan.epassport.base.network.model.RefreshToken;

/**
 * Where the host hooks into the SDK's login, sign-up and token pages. A hook answers whether the
 * host handled the event (true) or the page goes on as usual (false: no host hook is set); the
 * token hooks are told of each refresh.
 */
public final class PluginManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final PluginManager INSTANCE = new PluginManager();

    private TokenListener tokenListener;

    private PluginManager() {
    }

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    /**
     * A later call replaces the earlier listener; passing null stops all token notifications.
     */
    public void setTokenListener(TokenListener listener) {
        this.tokenListener = listener;
    }

    /**
     * Each of the three token methods checks for a listener first, so calling them before
     * setTokenListener does nothing and throws nothing.
     */
    public void onTokenRefreshSkipped() {
        if (tokenListener != null) {
            tokenListener.onSkipped();
        }
    }

    public void onTokenRefreshed(RefreshToken token) {
        if (tokenListener != null) {
            tokenListener.onRefreshed(token);
        }
    }

    public void onTokenRefreshFailed(Throwable throwable) {
        if (tokenListener != null) {
            tokenListener.onFailed(throwable);
        }
    }

    /**
     * Each boolean hook from here to the end returns false, so a page that asks always goes on
     * with its own handling.
     */
    public boolean onSignUp(Activity activity) {
        return false;
    }

    public boolean onSendSmsSuccess(Activity activity) {
        return false;
    }

    public boolean onSendSmsFailed(Activity activity, Throwable error) {
        return false;
    }

    public boolean onLoginSuccess(Activity activity, Object token) {
        return false;
    }

    public boolean onMobileLoginSuccess(Activity activity, Object token, Object loginType, Object accountKey) {
        return false;
    }

    public boolean onLoginFailed(Activity activity, Throwable error) {
        return false;
    }

    public boolean onAccountNotExist(Activity activity, String message) {
        return false;
    }

    public boolean onWechatLoginSuccess(Activity activity, Object token) {
        return false;
    }

    public boolean onNationLoginSuccess(Activity activity, Object token) {
        return false;
    }

    /**
     * Called with no extra arguments, args is an empty array, not null.
     */
    public boolean handleThirdPartyLogin(Activity activity, Object... args) {
        return false;
    }

    public boolean handleSignUpLoginClick(Activity activity) {
        return false;
    }

    /**
     * Returns nothing, so the page cannot learn whether the host acted; the body is empty.
     */
    public void onSignUpSmsSent(Activity activity) {
    }

    public boolean handleSignUpSmsError(Activity activity, Throwable throwable) {
        return false;
    }

    public boolean handleSignUpResult(Activity activity, Object data, Object interCode, Object mobile) {
        return false;
    }

    public boolean handleSignUpSuccess(Activity activity, Object data) {
        return false;
    }

    public boolean handleSignUpError(Activity activity, Throwable throwable) {
        return false;
    }

    /**
     * The host's ear on token refreshes.
     */
    public interface TokenListener {
        void onSkipped();

        void onRefreshed(RefreshToken token);

        void onFailed(Throwable throwable);
    }
}
