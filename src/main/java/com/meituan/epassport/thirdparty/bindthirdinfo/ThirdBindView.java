package com.meituan.epassport.thirdparty.bindthirdinfo;

import android.support.v4.app.FragmentActivity;

/**
 * The screen that shows which third-party identities are bound.
 */
public interface ThirdBindView {

    FragmentActivity getHostActivity();

    void showLoading();

    void onHideLoading();

    void onBindInfoSuccess(ThirdBindInfo thirdBindInfo);

    void onBindInfoError(Throwable throwable);
}
