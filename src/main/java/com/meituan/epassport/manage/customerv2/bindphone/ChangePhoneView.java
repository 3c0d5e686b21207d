/*
 * New-phone page callbacks: SMS sending and phone submission each report success or an error;
 * showForceBindDialog receives a parameter map and a message.
 */
package com.meituan.epassport.manage.customerv2.bindphone;

import android.support.v4.app.FragmentActivity;
import java.util.Map;

public interface ChangePhoneView {

    FragmentActivity getHostActivity();

    void showLoading();

    void hideLoading();

    void sendSmsCodeSuccess();

    void onSendSmsCodeError(Throwable error);

    void onSubmitPhoneSuccess();

    void onSubmitPhoneError(Throwable error);

    void showForceBindDialog(Map<String, Object> params, String message);
}
