package com.meituan.epassport.manage;

import com.meituan.epassport.base.manage.ChangeDialogProvider;
import com.meituan.epassport.manage.loginbind.EPassportLoginBindPhoneActivity;

/**
 * Installs the account-management module: the login's forced account change dialog and its
 * bind-phone page (no forced password dialog is in this module). Its screens reach the server
 * through AccountApi.
 */
public class EPassportManage {

    public static void init() {
        ChangeDialogProvider.getInstance().register(null, AccountModifyFragment.class, EPassportLoginBindPhoneActivity.class);
    }
}
