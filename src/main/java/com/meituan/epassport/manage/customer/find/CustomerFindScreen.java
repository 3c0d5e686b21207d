package com.meituan.epassport.manage.customer.find;

import android.support.v4.app.FragmentActivity;

/**
 * The screen of a find-customer step: loading, the request code, and the Yoda outcome.
 */
public interface CustomerFindScreen {

    void showLoading();

    void hideLoading();

    FragmentActivity getActivity();

    void onBindSuccess(String requestCode);

    void onRiskError(Throwable e);

    void onNavigateCustomer(String responseCode);

    void onRiskFailed();
}
