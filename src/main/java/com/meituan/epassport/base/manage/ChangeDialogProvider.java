package com.meituan.epassport.base.manage;

import android.app.Activity;
import android.support.v4.app.DialogFragment;

import com.meituan.epassport.base.error.ApiError;

/**
 * Gives the dialogs that make the user change the account right after a login (a new password,
 * or the login, name and contact) and the page that binds a phone. They belong to the
 * account-management module, which registers them when it is installed; asking for one that is
 * not registered fails and the login goes on without it.
 */
public class ChangeDialogProvider {

    private static final ChangeDialogProvider INSTANCE = new ChangeDialogProvider();

    private Class<? extends DialogFragment> changePasswordDialog;

    private Class<? extends DialogFragment> accountChangeDialog;

    private Class<? extends Activity> accountInfoActivity;

    public static ChangeDialogProvider getInstance() {
        return INSTANCE;
    }

    public Class<? extends DialogFragment> getChangePasswordDialog() throws ApiError {
        return require(changePasswordDialog);
    }

    public Class<? extends DialogFragment> getAccountChangeDialog() throws ApiError {
        return require(accountChangeDialog);
    }

    public Class<? extends Activity> getAccountInfoActivity() {
        return accountInfoActivity;
    }

    public void register(Class<? extends DialogFragment> changePasswordDialog,
                         Class<? extends DialogFragment> accountChangeDialog, Class<? extends Activity> accountInfoActivity) {
        this.changePasswordDialog = changePasswordDialog;
        this.accountChangeDialog = accountChangeDialog;
        this.accountInfoActivity = accountInfoActivity;
    }

    private static Class<? extends DialogFragment> require(Class<? extends DialogFragment> dialog) throws ApiError {
        if (dialog == null) {
            throw new ApiError("no account change dialog is installed", false);
        }
        return dialog;
    }
}
