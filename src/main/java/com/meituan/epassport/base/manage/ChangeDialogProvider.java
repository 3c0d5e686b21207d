package com.meituan.epassport.base.manage;

import android.support.v4.app.DialogFragment;

import com.meituan.epassport.base.error.ApiError;

/**
 * Gives the dialogs that make the user change the account right after a login (a new password,
 * or the login, name and contact). They belong to the account-management module, which registers
 * none in this build, so asking for one fails and the login goes on without it.
 */
public class ChangeDialogProvider {

    private static final ChangeDialogProvider INSTANCE = new ChangeDialogProvider();

    private Class<? extends DialogFragment> changePasswordDialog;

    private Class<? extends DialogFragment> accountChangeDialog;

    public static ChangeDialogProvider getInstance() {
        return INSTANCE;
    }

    public Class<? extends DialogFragment> getChangePasswordDialog() throws ApiError {
        return require(changePasswordDialog);
    }

    public Class<? extends DialogFragment> getAccountChangeDialog() throws ApiError {
        return require(accountChangeDialog);
    }

    private static Class<? extends DialogFragment> require(Class<? extends DialogFragment> dialog) throws ApiError {
        if (dialog == null) {
            throw new ApiError("no account change dialog is installed", false);
        }
        return dialog;
    }
}
