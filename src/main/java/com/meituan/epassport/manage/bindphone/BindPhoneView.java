/*
 * Only getHostActivity, showLoading and hideLoading lack defaults here. Every other callback is
 * empty by default, so a page overrides just the events it shows and the rest are dropped without
 * effect. The find-customer callbacks inherited through ByAccountScreen are also defaulted empty.
 * getActivity from CustomerFindScreen is not, so an implementing page must still supply it.
 */
package com.meituan.epassport.manage.bindphone;

import android.support.v4.app.FragmentActivity;
import com.meituan.epassport.manage.customer.find.byaccount.ByAccountScreen;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import java.util.Map;

/**
 * The bind-phone and rebind-phone pages as their shared presenter reports to them; each page takes the events it shows.
 */
public interface BindPhoneView extends ByAccountScreen {

    FragmentActivity getHostActivity();

    void showLoading();

    void hideLoading();

    default void resetState() {
    }

    default void onSendCodeStarted() {
    }

    default void resetCountdown() {
    }

    default void onSendCodeError(Throwable e) {
    }

    /**
     * This overload takes the bound area code and phone; the one-argument onBindSuccess below is
     * the find-customer callback that takes a request code.
     */
    default void onBindSuccess(String interCode, String phone) {
    }

    default void onBindError(Throwable e) {
    }

    default void onBindFailed(Throwable error) {
    }

    /**
     * The params map has the same form that RebindPhoneContract.retryBind takes to repeat the
     * bind.
     */
    default void showForceBindDialog(Map<String, String> params, String message) {
    }

    default void showChangeRequestDialog(Throwable error) {
    }

    default void onCustomerInfoLoaded(CustomerAccountInfo customerAccount) {
    }

    default void onCheckError(Throwable e) {
    }

    default void onPhoneChecked(String phoneNumber) {
    }

    default void onSmsCodeSent(String phoneNumber) {
    }

    default void onRefresh() {
    }

    default void onSmsCodeFailed(Throwable throwable) {
    }

    default void onVerifyError(Throwable e) {
    }

    default void onUnbindError(Throwable e) {
    }

    /**
     * Rebinding runs two SMS steps, so the old and new phone each have their own countdown and
     * code error.
     */
    default void resetOldCountdown() {
    }

    default void onOldCodeError(Throwable error) {
    }

    default void resetNewCountdown() {
    }

    default void onNewCodeError(Throwable error) {
    }

    default void onVerifySuccess() {
    }

    @Override
    default void onAccountsFound(CustomerAccountInfo account) {
    }

    @Override
    default void onNetworkError(Throwable e) {
    }

    @Override
    default void onBindSuccess(String requestCode) {
    }

    @Override
    default void onRiskError(Throwable e) {
    }

    @Override
    default void onNavigateCustomer(String responseCode) {
    }

    @Override
    default void onRiskFailed() {
    }
}
