package com.meituan.android.yoda;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.retrofit.Error;

/**
 * Plain stand-in for the Yoda identity-verification service (a risk-control and face-check
 * service that can't be had here). A confirmation can't be carried out, so startConfirm answers
 * the listener's onError on the main thread with the request code it was given.
 */
public class YodaConfirm {

    public static final int CODE_UNAVAILABLE = 121000;

    private final FragmentActivity activity;
    private final YodaResponseListener listener;
    private UiConfig uiConfig;

    private YodaConfirm(FragmentActivity activity, YodaResponseListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public static YodaConfirm getInstance(FragmentActivity activity, YodaResponseListener listener) {
        return new YodaConfirm(activity, listener);
    }

    public YodaConfirm registerBusinessUIConfig(UiConfig config) {
        this.uiConfig = config;
        return this;
    }

    public void startConfirm(String requestCode) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(requestCode, new Error(CODE_UNAVAILABLE, "身份验证服务不可用"));
            }
        });
    }
}
