package com.meituan.epassport.manage;

import android.app.Activity;
import android.content.Intent;

import com.meituan.epassport.manage.forgot.view.EPassportFindPasswordActivity;

/**
 * Opens the account pages from other SDK pages.
 */
public final class ManageNavigator {

    private ManageNavigator() {
    }

    /**
     * The mobile is no longer in use: forgot-password goes on by the merchant account, whose SMS
     * step leads to finding the customer when its phone is out of service too.
     */
    public static void startPhoneInactive(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, EPassportFindPasswordActivity.class);
        intent.putExtra(EPassportFindPasswordActivity.EXTRA_LAUNCH_TYPE, 1);
        activity.startActivity(intent);
    }
}
