package com.meituan.epassport.base.manage;

import android.support.v4.app.DialogFragment;

/**
 * The dialogs that make an account change its password or its details before it goes on; the
 * account-management module registers them.
 */
public class ChangeDialogProvider {

    private static final ChangeDialogProvider INSTANCE = new ChangeDialogProvider();

    private Class<? extends DialogFragment> changePasswordDialog;
    private Class<? extends DialogFragment> accountChangeDialog;

    public static ChangeDialogProvider getInstance() {
        return INSTANCE;
    }

    public Class<? extends DialogFragment> getChangePasswordDialog() {
        return changePasswordDialog;
    }

    public Class<? extends DialogFragment> getAccountChangeDialog() {
        return accountChangeDialog;
    }
}
