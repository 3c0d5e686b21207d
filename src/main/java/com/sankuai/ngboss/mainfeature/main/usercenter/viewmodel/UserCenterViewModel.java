package com.sankuai.ngboss.mainfeature.main.usercenter.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO;
import com.sankuai.ngboss.mainfeature.base.BusinessViewModel;
import com.sankuai.ngboss.mainfeature.knb.WebNavigator;
import com.sankuai.ngboss.mainfeature.main.usercenter.model.UserCenterInfo;
import com.sankuai.ngboss.mainfeature.main.usercenter.model.UserCenterModel;

/**
 * The Mine tab's data: the merchant's ids for the wallet entrance, whether the wallet is open,
 * the auto-renew page and the row last chosen.
 */
public class UserCenterViewModel extends BusinessViewModel {

    private static final String COMMON_QUESTION_PATH = "/web/help/common-question.html";

    public String merchantId = "";
    public MutableLiveData<Boolean> walletEnabled = new MutableLiveData<>();
    /** Set after every wallet load, whether it succeeded or not. */
    public MutableLiveData<Boolean> walletInfoLoaded = new MutableLiveData<>();
    public MutableLiveData<String> autoRenewUrl = new MutableLiveData<>();
    private final MutableLiveData<String> selectedItemLiveData = new MutableLiveData<>();
    private String selectedItemKey;

    private final UserCenterModel userCenterModel = new UserCenterModel();

    /** The merchant number of the session. */
    public void loadUserInfo() {
        merchantId = RuntimeEnv.ins().getMerchantNo();
    }

    public void loadWalletInfo() {
        userCenterModel.fetchUserCenter(new ResponseCallback<UserCenterInfo>() {
            @Override
            public void onSuccess(UserCenterInfo info) {
                walletEnabled.setValue(info != null && info.walletEnabled);
                autoRenewUrl.setValue(info == null ? null : info.autoRenewUrl);
                walletInfoLoaded.setValue(true);
            }

            @Override
            public void onFailure(int code, String message) {
                walletEnabled.setValue(false);
                walletInfoLoaded.setValue(false);
            }
        });
    }

    public String getTenantId() {
        return RuntimeEnv.ins().getTenantId();
    }

    public Long getPoiId() {
        MerchantTO merchant = RuntimeEnv.ins().getCurrentMerchant();
        return merchant == null ? null : merchant.getPoiId();
    }

    public String getCommonQuestionUrl() {
        return WebNavigator.buildRmsUrl(COMMON_QUESTION_PATH);
    }

    public MutableLiveData<String> getSelectedItemKey() {
        return selectedItemLiveData;
    }

    /** Keeps the key without publishing it again, so its own observer may call this. */
    public void setSelectedItemKey(String key) {
        selectedItemKey = key;
    }
}
