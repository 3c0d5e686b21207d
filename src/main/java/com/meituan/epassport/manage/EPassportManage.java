package com.meituan.epassport.manage;

import com.meituan.epassport.base.manage.ChangeDialogProvider;
import com.meituan.epassport.manage.loginbind.EPassportLoginBindPhoneActivity;
import com.meituan.epassport.manage.modifypassword.ModifyPasswordFragment;

/**
 * Installs the account-management module: the login's forced password and account change dialogs
 * and its bind-phone page. Its screens reach the server through AccountApi.
 */
public class EPassportManage {

    public static void init() {
        ChangeDialogProvider.getInstance().register(ModifyPasswordFragment.class, AccountModifyFragment.class, EPassportLoginBindPhoneActivity.class);
    }
}
