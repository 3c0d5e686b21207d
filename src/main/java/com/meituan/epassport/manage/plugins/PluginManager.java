package com.meituan.epassport.manage.plugins;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.base.error.ApiError;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.manage.plugins.callbacks.ForgotOldPasswordCallback;
import com.meituan.epassport.manage.plugins.callbacks.ModifyPasswordCallback;

/**
 * Where the host hooks into the account-management pages. Each hook answers whether the host
 * handled the event (true) or the page should go on as usual (false, also when the host set no
 * hook).
 */
public final class PluginManager {

    private static ModifyPasswordCallback modifyPasswordCallback;
    private static ForgotOldPasswordCallback forgotOldPasswordCallback;
    private static final PluginManager INSTANCE = new PluginManager();

    private PluginManager() {
    }

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public static void setModifyPasswordCallback(ModifyPasswordCallback callback) {
        modifyPasswordCallback = callback;
    }

    public static void setForgotOldPasswordCallback(ForgotOldPasswordCallback callback) {
        forgotOldPasswordCallback = callback;
    }

    public static ModifyPasswordPlugin getModifyPasswordPlugin() {
        return new ModifyPasswordPlugin();
    }

    public static ForgotPasswordPlugin getForgotPasswordPlugin() {
        return new ForgotPasswordPlugin();
    }

    public static ResultPlugin getNamePlugin() {
        return new ResultPlugin();
    }

    public static ResultPlugin getAccountPlugin() {
        return new ResultPlugin();
    }

    public static BindPhonePlugin getBindPhonePlugin() {
        return new BindPhonePlugin();
    }

    public static AddAccountPlugin getAddAccountPlugin() {
        return new AddAccountPlugin();
    }

    public boolean handleOldCodeError(FragmentActivity activity, Throwable error) {
        return false;
    }

    public boolean handleNewCodeError(FragmentActivity activity, Throwable error) {
        return false;
    }

    public boolean handleVerifyError(FragmentActivity activity, Throwable error) {
        return false;
    }

    public boolean handleBindSuccess(FragmentActivity activity, String interCode, String phone) {
        return false;
    }

    public boolean handleBindError(FragmentActivity activity, Throwable error) {
        return false;
    }

    public static class ModifyPasswordPlugin {
        public boolean onSuccess(FragmentActivity activity) {
            return modifyPasswordCallback != null && modifyPasswordCallback.onModifyPasswordSuccess(activity);
        }

        public boolean onFailure(FragmentActivity activity, ApiError error) {
            return modifyPasswordCallback != null && modifyPasswordCallback.onModifyPasswordFailed(activity, error);
        }
    }

    public static class ForgotPasswordPlugin {
        public boolean onSuccess(FragmentActivity activity) {
            return forgotOldPasswordCallback != null && forgotOldPasswordCallback.onForgotOldPasswordSuccess(activity);
        }

        public boolean onFailure(FragmentActivity activity, Throwable error) {
            return forgotOldPasswordCallback != null && forgotOldPasswordCallback.onForgotOldPasswordFailed(activity, error);
        }
    }

    public static class ResultPlugin {
        public boolean handleSuccess(FragmentActivity activity) {
            return false;
        }

        public boolean handleError(FragmentActivity activity, Throwable error) {
            return false;
        }
    }

    public static class BindPhonePlugin {
        public boolean onSendSmsFailure(FragmentActivity activity, Throwable error) {
            return false;
        }

        public boolean onBindPhoneSuccess(FragmentActivity activity, String phone, String smsCode) {
            return false;
        }

        public boolean onBindPhoneFailure(FragmentActivity activity, Throwable error) {
            return false;
        }
    }

    public static class AddAccountPlugin {
        public boolean onAddAccountSuccess(FragmentActivity activity, TokenBaseModel token) {
            return false;
        }

        public boolean onAddAccountFailure(FragmentActivity activity, Throwable error) {
            return false;
        }
    }
}
