/*
 * Holds the second-screen settings for ScreenSettingFragment, plus the collection account status
 * and whether the current merchant may edit. The settings live in one SecondScreenTO inside
 * secondScreen. Each update method changes that object in place and sets it again so observers
 * redraw. Loading and saving go through SettingRepository with callbacks bound to this ViewModel,
 * and saveSettings sends the accumulated object in one request.
 */
package com.sankuai.ngboss.mainfeature.setting.vm.screen;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.setting.model.AccountStatus;
import com.sankuai.ngboss.mainfeature.setting.model.SecondScreenTO;
import com.sankuai.ngboss.mainfeature.setting.model.SettingRepository;

import java.util.List;

public class ScreenSettingViewModel extends StateViewModel {


    /**
     * Null until the first successful load, then edited in place by the update methods.
     */
    public MutableLiveData<SecondScreenTO> secondScreen = new MutableLiveData<>();
    public MutableLiveData<AccountStatus> accountStatus = new MutableLiveData<>();
    /**
     * Set by loadChainPermission: true for non-chain merchants, otherwise the result of the
     * permission check.
     */
    public MutableLiveData<Boolean> chainPermission = new MutableLiveData<>();

    private SettingRepository repository = new SettingRepository();


    void loadChainPermission() {
        // For chain stores, the result of checking permission 10111 with default false is stored.
        // Any other case, including no current merchant, stores true.
        if (RuntimeEnv.ins().getCurrentMerchant() != null && RuntimeEnv.ins().getCurrentMerchant().isChainPoi()) {
            chainPermission.setValue(PermissionManager.getInstance().hasPermission(10111, false));
        } else {
            chainPermission.setValue(true);
        }
    }

    public void loadSecondScreen() {
        repository.getSecondScreen(new ResponseCallback<SecondScreenTO>(this) {
            @Override
            public void onSuccess(SecondScreenTO data) {

                // Status 1 on success and 2 on failure. A failure keeps whatever secondScreen held
                // before.
                setStatus(1);
                secondScreen.setValue(data);
            }

            @Override
            public void onFailure(int code, String message) {
                setStatus(2);
            }
        });
    }

    public void loadAccountStatus() {
        repository.getAccountStatus(new ResponseCallback<AccountStatus>(this) {
            @Override
            public void onSuccess(AccountStatus data) {
                accountStatus.setValue(data);
            }

            // Failures are ignored, so no accountStatus arrives and the pay-QR switch is not
            // enabled.
            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    /**
     * The same pattern is used in all four update methods. The held object is changed and set
     * again; setValue notifies observers even for the same instance. With nothing loaded, null is
     * set again, and the fragment's observer ignores it.
     */
    public void updateBannerUrls(List<String> list) {
        SecondScreenTO secondScreenTO = secondScreen.getValue();
        if (secondScreenTO != null) {
            secondScreenTO.setBannerUrls(list);
        }
        secondScreen.setValue(secondScreenTO);
    }

    public void updateOrderPayQrSwitch(boolean checked) {
        SecondScreenTO secondScreenTO = secondScreen.getValue();
        if (secondScreenTO != null) {
            secondScreenTO.setOrderPayQrSwitch(checked);
        }
        secondScreen.setValue(secondScreenTO);
    }

    public void updateOrderContentSwitch(boolean checked) {
        SecondScreenTO secondScreenTO = secondScreen.getValue();
        if (secondScreenTO != null) {
            secondScreenTO.setOrderContentSwitch(checked);
        }
        secondScreen.setValue(secondScreenTO);
    }

    public void updateIntervalOption(Integer intervalOption) {
        SecondScreenTO secondScreenTO = secondScreen.getValue();
        if (secondScreenTO != null) {
            secondScreenTO.setIntervalOption(intervalOption);
        }
        secondScreen.setValue(secondScreenTO);
    }

    public void saveSettings() {
        // The click is logged first, so it counts even when the permission check or missing data
        // stops the save. On success a toast is shown and the page closes.
        Statistics2.logClick("b_eco_ng010068_mc", "c_eco_ng010021");

        if (!PermissionManager.getInstance().hasPermission(10111)) return;

        SecondScreenTO data = secondScreen.getValue();
        if (data == null) {
            return;
        }
        repository.saveSecondScreen(data, new ResponseCallback<NetBooleanResponse>(this) {
            @Override
            public void onSuccess(NetBooleanResponse netBooleanResponse) {
                showToast(ResourceUtils.getString(AppResources.StringRes.ng_setting_save_success));
                close();
            }

            @Override
            public void onFailure(int errorCode, String error) {
                showToast(error);
                //如果保存失败，重新请求一次，复原页面显示
                loadSecondScreen();
            }
        });
    }

}
