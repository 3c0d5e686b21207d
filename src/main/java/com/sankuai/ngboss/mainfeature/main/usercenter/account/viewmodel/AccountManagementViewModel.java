/*
 * Backs the account management screen: it loads details for the current EPassport business account
 * into LiveData, drives password change and logout, and flips a local toggle. Remote calls go
 * through the one UserCenterModel made in the constructor. Each result is published on a LiveData
 * field, and each failure is routed to the inherited showError. Password change registers plugin
 * callbacks. On success they show a toast, wait 1100 ms on the main thread, close the password
 * page and start relogin from the host activity. Logout runs at once unless the current merchant
 * is a single POI; in that case a status query decides between logging out and publishing
 * singlePoi.
 */
package com.sankuai.ngboss.mainfeature.main.usercenter.account.viewmodel;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.network.errorhandling.ApiException;
import com.meituan.epassport.manage.ManageLauncher;
import com.meituan.epassport.manage.plugins.PluginManager;
import com.meituan.epassport.manage.plugins.callbacks.ForgotOldPasswordCallback;
import com.meituan.epassport.manage.plugins.callbacks.ModifyPasswordCallback;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.ToastUtils;
import com.sankuai.ngboss.mainfeature.common.ReloginHelper;
import com.sankuai.ngboss.mainfeature.main.home.model.SecondResaleControlInfoTO;
import com.sankuai.ngboss.mainfeature.main.home.model.to.SecondResaleRequest;
import com.sankuai.ngboss.mainfeature.main.usercenter.model.UserCenterAccountInfo;
import com.sankuai.ngboss.mainfeature.main.usercenter.model.UserCenterModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class AccountManagementViewModel extends StateViewModel {
    public MutableLiveData<String> telephone = new MutableLiveData<>();
    public MutableLiveData<String> loginName = new MutableLiveData<>();
    /**
     * The single repository instance shared by every load and query below, created in the
     * constructor.
     */
    private UserCenterModel userCenterRepo;
    public MutableLiveData<Boolean> toggleValue;
    /**
     * Only ever set to true, by checkAndLogout when the single POI query answers true; a false
     * answer logs out instead of posting.
     */
    public MutableLiveData<Boolean> singlePoi;
    public MutableLiveData<SecondResaleControlInfoTO> secondResaleControl;

    public AccountManagementViewModel() {
        this.userCenterRepo = new UserCenterModel();
        this.toggleValue = new MutableLiveData<>();
        this.singlePoi = new MutableLiveData<>();
        this.secondResaleControl = new MutableLiveData<>();
    }

    /**
     * Registers the modify-password success callback before launching the flow, then registers the
     * forgot-old-password callbacks; both success paths end in the same finish-and-relogin step on
     * hostActivity.
     */
    public void startChangePassword(final Activity hostActivity) {
        PluginManager.setModifyPasswordCallback(new ModifyPasswordCallback() {
            @Override
            public boolean onModifyPasswordSuccess(FragmentActivity fragmentContext) {
                ELog.info("AccountManagementViewModel", "onModifyPasswordSuccess() called");
                try {
                    ToastUtils.INSTANCE.showShortToast("修改成功，请重新登录");
                    // Give the toast time to show before leaving the page
                    Observable.just(0).delay(1100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(num -> finishAndRelogin(fragmentContext, hostActivity, num));
                    // Returns true whether or not scheduling the delayed step throws.
                    return true;
                } catch (Exception unused) {
                    return true;
                }
            }

            // Closes the password page when one was passed in, then starts relogin from
            // hostActivity.
            private void finishAndRelogin(FragmentActivity fragmentContext, Activity hostActivity, Integer num) throws Exception {
                if (fragmentContext != null) {
                    fragmentContext.finish();
                }
                ReloginHelper.Companion.relogin(hostActivity);
            }
        });
        // The modify-password success callback set above is already registered when this screen
        // opens, so a success there can reach it.
        ManageLauncher.startModifyPassword(hostActivity, 268435456, "请将修改后的密码告知所有使用者\n修改密码后，如当前账号已登录，将会被强制下线\n", null);
        PluginManager.setForgotOldPasswordCallback(new ForgotOldPasswordCallback() {
            @Override
            public boolean onForgotOldPasswordSuccess(FragmentActivity fragmentContext) {
                ELog.info("AccountManagementViewModel", "onForgotOldPasswordSuccess() called");
                try {
                    ToastUtils.INSTANCE.showShortToast("修改成功，请重新登录");
                    Observable.just(0).delay(1100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(num -> finishAndRelogin(fragmentContext, hostActivity, num));
                    return true;
                } catch (Exception unused) {
                    return true;
                }
            }

            private void finishAndRelogin(FragmentActivity fragmentContext, Activity hostActivity, Integer num) throws Exception {
                if (fragmentContext != null) {
                    fragmentContext.finish();
                }
                ReloginHelper.Companion.relogin(hostActivity);
            }

            @Override
            public boolean onForgotOldPasswordFailed(FragmentActivity fragmentContext, Throwable error) {
                ELog.info("AccountManagementViewModel", "onForgotOldPasswordFailed() called，" + error.getMessage());
                // An ApiException carries a server message that is shown as is; any other error
                // shows a generic network text. Both paths return true.
                if (error instanceof ApiException) {
                    AccountManagementViewModel.this.showError(((ApiException) error).getErrorMessage());
                    return true;
                }
                AccountManagementViewModel.this.showError("网络异常");
                return true;
            }
        });
    }

    /**
     * Fills both telephone and loginName, using the EPassport bizAcctId as a decimal string; a
     * null result or null accountInfo leaves both unchanged.
     */
    public void loadAccountInfo() {
        this.userCenterRepo.getAccountInfo(Integer.toString(EPassportSdkManager.getAccount().getBizAcctId()), new ResponseCallback<UserCenterAccountInfo>(this) {
            @Override
            public void onSuccess(UserCenterAccountInfo result) {
                if (result == null || result.accountInfo == null) {
                    return;
                }
                AccountManagementViewModel.this.telephone.setValue(result.accountInfo.getTelephone());
                AccountManagementViewModel.this.loginName.setValue(result.accountInfo.login);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                AccountManagementViewModel.this.showError(errorMessage);
            }
        });
    }

    /**
     * Updates only telephone, unlike loadAccountInfo. When refreshCache is true the call goes
     * through the repository's refresh method; when false it uses the same getter as
     * loadAccountInfo. Both paths share the one callback built here.
     */
    public void refreshAccountInfo(boolean refreshCache) {
        String bizAcctId = Integer.toString(EPassportSdkManager.getAccount().getBizAcctId());
        ResponseCallback<UserCenterAccountInfo> responseCallback = new ResponseCallback<UserCenterAccountInfo>(this, false) {
            @Override
            public void onSuccess(UserCenterAccountInfo result) {
                if (result == null || result.accountInfo == null) {
                    return;
                }
                AccountManagementViewModel.this.telephone.setValue(result.accountInfo.getTelephone());
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                AccountManagementViewModel.this.showError(errorMessage);
            }
        };
        if (refreshCache) {
            this.userCenterRepo.refreshAccountInfo(bizAcctId, responseCallback);
        } else {
            this.userCenterRepo.getAccountInfo(bizAcctId, responseCallback);
        }
    }

    public void checkAndLogout(final Context context) {
        MerchantTO merchantDTO = RuntimeEnv.ins().getCurrentMerchant();
        // A missing merchant is treated like a multi-POI merchant, so it logs out at once.
        if (merchantDTO == null || !merchantDTO.isSinglePoi()) {
            logout(context);
        } else {
            this.userCenterRepo.querySinglePoiStatus(new ResponseCallback<Boolean>(this) {
                @Override
                public void onSuccess(Boolean show) {
                    // On true the value is posted to singlePoi for the UI to act on, and no logout
                    // happens here.
                    if (show) {
                        AccountManagementViewModel.this.singlePoi.setValue(show);
                    } else {
                        AccountManagementViewModel.this.logout(context);
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    AccountManagementViewModel.this.showError(errorMessage);
                }
            });
        }
    }

    private void logout(Context context) {
        ManageLauncher.startLogout(context);
    }

    public void loadSecondResaleControl() {
        // Whatever the server returns, null included, is posted to secondResaleControl; failures
        // go to showError.
        this.userCenterRepo.getSecondResaleControlInfo(new SecondResaleRequest(0), new ResponseCallback<SecondResaleControlInfoTO>() {
            @Override
            public void onSuccess(SecondResaleControlInfoTO result) {
                AccountManagementViewModel.this.secondResaleControl.setValue(result);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                AccountManagementViewModel.this.showError(errorMessage);
            }
        });
    }

    /**
     * A null current value counts as false, so the first call sets true and later calls alternate.
     */
    public void toggleFlag() {
        this.toggleValue.setValue(!BooleanUtils.toBoolean(this.toggleValue.getValue(), false));
    }
}
