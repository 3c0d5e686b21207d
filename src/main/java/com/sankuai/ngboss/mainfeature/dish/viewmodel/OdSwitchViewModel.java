package com.sankuai.ngboss.mainfeature.dish.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.mainfeature.dish.model.bean.OdSwitchTo;
import com.sankuai.ngboss.mainfeature.setting.model.SettingRepository;

/**
 * Base of the dish edit view models that show the mobile-order display switch: initialize asks
 * the store's mobile-order (od) switch, and mobileShowVisible is true only while it is on.
 */
public class OdSwitchViewModel extends StateViewModel {

    private final SettingRepository settingRepository = new SettingRepository();
    private final MutableLiveData<Boolean> mobileShowVisible = new MutableLiveData<>();

    public MutableLiveData<Boolean> getMobileShowVisible() {
        return mobileShowVisible;
    }

    /**
     * Without a current store the switch counts as off; so do a failure and an empty answer.
     */
    public void initialize() {
        MerchantTO merchantTO = RuntimeEnv.ins().getCurrentMerchant();
        if (merchantTO == null || merchantTO.getPoiId() == null) {
            mobileShowVisible.setValue(false);
            return;
        }
        settingRepository.queryOdSwitch(merchantTO.getPoiId(), new ResponseCallback<OdSwitchTo>() {
            @Override
            public void onSuccess(OdSwitchTo data) {
                mobileShowVisible.setValue(data != null && data.getFuncSwitchOn());
            }

            @Override
            public void onFailure(int code, String msg) {
                mobileShowVisible.setValue(false);
            }
        });
    }
}
