package com.meituan.epassport.thirdparty.unbindwx;

import android.support.v4.app.FragmentActivity;

/**
 * The screen that unbinds WeChat from the logged-in account.
 */
public interface UnbindWxView {

    FragmentActivity getHostActivity();

    void showLoading();

    void onHideLoading();

    void onUnbindSuccess();

    void onUnbindFailure(Throwable throwable);
}
