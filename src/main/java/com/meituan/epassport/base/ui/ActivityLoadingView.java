/*
 * Contract for an Activity-hosted screen that can show or hide a loading state and hand out its
 * FragmentActivity.
 */
package com.meituan.epassport.base.ui;

import android.support.v4.app.FragmentActivity;

/**
 * Desc: 适用于Activity
 */
public interface ActivityLoadingView {

    void showLoading();

    void hideLoading();

    FragmentActivity getHostActivity();

}
