/*
 * Receives a WeChat login outcome: either an authorization code or a cancellation.
 */
package com.meituan.epassport.thirdparty.wxapi;

/**
 * 微信登录回调
 */

public interface WxLoginCallback {
    void onCodeReceived(String code);
    void onCancelled();
}
