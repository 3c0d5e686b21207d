/*
 * Implementers may override either pair of names. onSuccess and onFailure forward by default to
 * onLogoutSuccess and onLogoutError, which do nothing unless overridden.
 */
package com.meituan.epassport.base.network;

/**
 * Told how a logout ended.
 */
public interface LogoutCallback {

    default void onSuccess() {
        onLogoutSuccess();
    }

    default void onFailure(String errorMsg) {
        onLogoutError(errorMsg);
    }

    default void onLogoutSuccess() {
    }

    default void onLogoutError(String errorMsg) {
    }
}
