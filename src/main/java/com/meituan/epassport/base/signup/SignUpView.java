/*
 * Callbacks a sign-up presenter drives: code sent, errors, registration result, loading indicator
 * and the hosting activity.
 */
package com.meituan.epassport.base.signup;

import android.support.v4.app.FragmentActivity;
import com.meituan.epassport.base.network.model.TokenBaseModel;

public interface SignUpView {

    void onCodeSent();

    void onError(Throwable throwable);

    void onRegisterSuccess(TokenBaseModel data);

    void onRegisterError(Throwable throwable);

    FragmentActivity getHostActivity();

    void showLoading();

    void hideLoading();
}
