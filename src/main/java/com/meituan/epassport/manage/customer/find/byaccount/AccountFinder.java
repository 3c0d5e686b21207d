package com.meituan.epassport.manage.customer.find.byaccount;

import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;

/**
 * A find-customer-by-account screen as the forgot-password pages name its steps: each is the
 * ByAccountScreen step of the same order.
 */
public interface AccountFinder extends ByAccountScreen {

    default void showAccountInfo(CustomerAccountInfo info) {
        onAccountsFound(info);
    }

    default void showAccountError(Throwable t) {
        onNetworkError(t);
    }

    default void onAccountFound(String requestCode) {
        onBindSuccess(requestCode);
    }

    default void showFindError(Throwable t) {
        onRiskError(t);
    }

    default void onAccountSelected(String responseCode) {
        onNavigateCustomer(responseCode);
    }

    default void onFindStarted() {
        onRiskFailed();
    }
}
