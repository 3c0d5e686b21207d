package com.meituan.epassport.base.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Phone calls from the SDK's pages.
 */
public class CallUtils {

    /**
     * Opens the dialer with the number; nothing happens without a number or a dialer.
     */
    public static void call(Activity activity, String phone) {
        if (activity == null || TextUtils.isEmpty(phone)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } catch (ActivityNotFoundException ignored) {
            // no dialer on this device
        }
    }
}
