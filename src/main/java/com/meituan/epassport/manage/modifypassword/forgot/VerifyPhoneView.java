package com.meituan.epassport.manage.modifypassword.forgot;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.manage.customer.find.byaccount.ByAccountScreen;
import com.meituan.epassport.manage.forgot.model.BizInfoResult;

public interface VerifyPhoneView extends ByAccountScreen {

    void showBizInfo(BizInfoResult bizInfo);

    void showAccountError(Throwable error);

    void showSmsSent();

    void showSmsSendError(Throwable error);

    void showVerifySuccess();

    void showVerifyError(Throwable error);

    FragmentActivity getHostActivity();
}
