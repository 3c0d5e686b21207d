package com.meituan.epassport.thirdparty.bindwx;

import android.support.v4.app.FragmentActivity;

/**
 * The screen that binds WeChat to the logged-in account.
 */
public interface ThirdBindWxView {

    FragmentActivity getHostActivity();

    void showLoading();

    void onHideLoading();

    /**
     * Whether WeChat binding can be offered (false without WeChat on the device).
     */
    void onVisibilityChanged(boolean visible);

    void onBindWxSuccess();

    void onBindWxError(Throwable throwable);

    /**
     * WeChat came back without a code.
     */
    void onWxCodeFailed();
}
