package com.meituan.epassport.base.network;

/**
 * Told how a logout ended.
 */
public interface LogoutCallback {

    void onSuccess();

    void onFailure(String errorMsg);
}
