package com.meituan.android.yoda;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.yoda.config.ui.UiConfig;

/**
 * Plain stand-in for the Yoda identity-verification service (a risk-control and face-check
 * service that can't be had here). It lets the caller's code run: startConfirm passes the
 * confirmation and answers the listener's onYodaResponse on the main thread with the request code
 * it was given and a response code made for it.
 */
public class YodaConfirm {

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
                listener.onYodaResponse(requestCode, java.util.UUID.randomUUID().toString());
            }
        });
    }
}
