package com.sankuai.ngboss.knb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Hears an H5 page's single sign-on ("SSOTokenLoginSuccess", the account under "data") and signs
 * the app in again with that account.
 */
public class SSOLoginBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String account = intent.getStringExtra("data");
        SSOLoginCallback callback = new SSOLoginCallback(context, account == null ? "" : account);
        if (TextUtils.isEmpty(account)) {
            callback.onFailure(null);
        } else {
            callback.onSuccess();
        }
    }
}
