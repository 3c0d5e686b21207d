package com.meituan.epassport.subaccount.plugins;

import android.app.Activity;

import com.meituan.epassport.base.error.ApiError;
import com.meituan.epassport.subaccount.registersubaccount.model.SubAccountModel;

/**
 * Where the host hooks into the sub-account pages; true means the host handled the event (no
 * host hook is set, so the pages go on as usual).
 */
public final class SubAccountPlugins {

    private static final SubAccountPlugins INSTANCE = new SubAccountPlugins();

    private SubAccountPlugins() {
    }

    public static SubAccountPlugins getInstance() {
        return INSTANCE;
    }

    public boolean handleLoadError(Activity activity, ApiError error) {
        return false;
    }

    public boolean handleModifySuccess(Activity activity) {
        return false;
    }

    public boolean handleModifyError(Activity activity, ApiError error) {
        return false;
    }

    public boolean onRegisterSubAccountSuccess(Activity activity, SubAccountModel model) {
        return false;
    }

    public boolean onRegisterSubAccountFailure(Activity activity, ApiError error) {
        return false;
    }
}
