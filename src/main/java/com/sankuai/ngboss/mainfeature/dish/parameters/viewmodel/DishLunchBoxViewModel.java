package com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.mainfeature.dish.batch.model.DishBatchRepository;
import com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.DepartmentTaxRateViewModel;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.BoxChargeRepository;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.LunchBoxItem;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.LunchBoxListTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.BusinessSettingReq;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.LunchBoxSetting;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.UpdateBusinessSettingTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 餐盒：门店的餐盒列表、餐盒独立销售设置（选中的餐盒随设置一起保存）
 */
public class DishLunchBoxViewModel extends DepartmentTaxRateViewModel {
    public final MutableLiveData<List<LunchBoxItem>> lunchBoxes = new MutableLiveData<>();
    public final MutableLiveData<Long> selectedBoxId = new MutableLiveData<>();
    public final MutableLiveData<Boolean> saveResult = new MutableLiveData<>();
    private final MutableLiveData<BusinessSettingReq> businessSetting = new MutableLiveData<>();
    private final BoxChargeRepository settingRepository = new BoxChargeRepository();
    private final DishBatchRepository boxRepository = new DishBatchRepository();
    private List<Integer> typeCodes = new ArrayList<>();

    public MutableLiveData<BusinessSettingReq> getBusinessSetting() {
        return businessSetting;
    }

    /** The business setting types that loadData asks for. */
    public void setTypeCodes(List<Integer> typeCodes) {
        this.typeCodes = typeCodes;
    }

    /** Loads the store's lunch boxes and the business settings of the type codes. */
    public void loadData() {
        setState(STATE_LOADING);
        boxRepository.getLunchBoxes(new ResponseCallback<LunchBoxListTO>(this) {
            @Override
            public void onSuccess(LunchBoxListTO data) {
                lunchBoxes.setValue(data == null || data.getItems() == null ? new ArrayList<>() : data.getItems());
            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message);
            }
        });
        settingRepository.getBusinessSettings(typeCodes, new ResponseCallback<BusinessSettingReq>(this) {
            @Override
            public void onSuccess(BusinessSettingReq data) {
                setState(STATE_CONTENT);
                BusinessSettingReq setting = data == null ? new BusinessSettingReq() : data;
                if (setting.getLunchBoxSetting() == null) {
                    setting.setLunchBoxSetting(new LunchBoxSetting());
                }
                businessSetting.setValue(setting);
                Long boxId = setting.getLunchBoxSetting().getBoxId();
                if (boxId != null && boxId != 0L) {
                    selectedBoxId.setValue(boxId);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                setState(STATE_FAILED);
                showToast(message);
            }
        });
    }

    /** Selects the box and writes it into the lunch box setting that saving sends. */
    public void selectLunchBox(LunchBoxItem lunchBox) {
        Long boxId = lunchBox == null ? null : lunchBox.getBoxId();
        BusinessSettingReq setting = businessSetting.getValue();
        if (setting != null) {
            if (setting.getLunchBoxSetting() == null) {
                setting.setLunchBoxSetting(new LunchBoxSetting());
            }
            setting.getLunchBoxSetting().setBoxId(boxId);
        }
        selectedBoxId.setValue(boxId);
    }

    /** The name of the selected box among the loaded ones, or "" when none matches. */
    public String getSelectedLunchBoxName() {
        Long boxId = selectedBoxId.getValue();
        List<LunchBoxItem> items = lunchBoxes.getValue();
        if (boxId == null || items == null) {
            return "";
        }
        for (LunchBoxItem item : items) {
            if (boxId.equals(item.getBoxId())) {
                return item.getName() == null ? "" : item.getName();
            }
        }
        return "";
    }

    /** Saves the settings; saveResult then tells whether it worked. */
    public void saveBusinessSetting(UpdateBusinessSettingTO request) {
        settingRepository.updateBusinessSettings(request, new ResponseCallback<NetBooleanResponse>(this, true) {
            @Override
            public void onSuccess(NetBooleanResponse data) {
                saveResult.setValue(data == null || data.getResult());
            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message);
                saveResult.setValue(false);
            }
        });
    }
}
