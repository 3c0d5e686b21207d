package com.meituan.epassport.manage.forgot.contract;

import android.content.Context;

/**
 * Sending the forgot-password SMS to the phone of a merchant account.
 */
public interface SmsSendContract {

    interface View {

        Context getContext();

        void showLoading();

        void hideLoading();

        void onSuccess();

        void onError(Throwable e);
    }
}
