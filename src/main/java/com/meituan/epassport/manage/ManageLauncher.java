package com.meituan.epassport.manage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.network.LogoutCallback;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.manage.modifypassword.EPassportModifyPasswordActivity;

/**
 * Opens the account-management pages for the host.
 */
public final class ManageLauncher {

    private ManageLauncher() {
    }

    /**
     * Opens the change-password page with the given intent flags and tips (either may be null).
     */
    public static void startModifyPassword(Activity activity, int flags, String firstTips, String secondTips) {
        Intent intent = EPassportModifyPasswordActivity.createIntent(activity, firstTips, secondTips);
        intent.addFlags(flags);
        activity.startActivity(intent);
    }

    /**
     * Ends the session, then starts the host app afresh (its entry decides where a logged-out
     * user goes). A failed logout keeps the session and says why.
     */
    public static void startLogout(Context context) {
        EPassportSdkManager.logout(context, new LogoutCallback() {
            @Override
            public void onSuccess() {
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (launch != null) {
                    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(launch);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.show(context, errorMsg);
            }
        });
    }
}
