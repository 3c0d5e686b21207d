/*
 * Loads the side-dish setting for display and saves changes to it, reporting results through
 * LiveData and the inherited state and toast helpers. loadSideInfo fetches through the model,
 * fills in prompt strings on the returned VO and then publishes it. updateBusinessSetting sends an
 * update request and on success only logs it; on failure it logs the error and toasts the message.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.UpdateBusinessSettingTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.DishSideModel;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishSideVO;

public class DishSideManageViewModel extends StateViewModel {

    /**
     * Receives the fetched VO only after its three prompt texts are filled in, so observers never
     * see it without them.
     */
    public MutableLiveData<DishSideVO> sideInfoLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> saveResultLiveData = new MutableLiveData<>();

    private DishSideModel sideModel;

    public DishSideManageViewModel() {
        sideModel = new DishSideModel();
    }

    /**
     * 查询配菜
     */
    public void loadSideInfo() {
        sideModel.fetchSideInfo(new ResponseCallback<DishSideVO>(this) {
            @Override
            public void onSuccess(DishSideVO sideVO) {
                // These prompt strings come from local resources, not from the response, so they
                // are set here on every successful load before the value is published.
                sideVO.setTitlePrompt(ResourceUtils.getString(AppResources.StringRes.ng_dish_side_state_title_prompt_text));
                sideVO.setDescPrompt(ResourceUtils.getString(AppResources.StringRes.ng_dish_side_state_desc_prompt_text));
                sideVO.setSupplementPrompt(ResourceUtils.getString(AppResources.StringRes.ng_dish_supplement_prompt_text));
                sideInfoLiveData.setValue(sideVO);
            }

            @Override
            public void onFailure(int code, String msg) {

                // On failure nothing is published to sideInfoLiveData; state 2 is set, the server
                // message is toasted and the code is logged.
                setState(2);
                showToast(msg);
                ELog.error("DishSideManageViewModel", "msg = " + msg + "code = " + code);
            }
        });
    }


    public void updateBusinessSetting(UpdateBusinessSettingTO sideTO) {
        sideModel.saveSideSetting(sideTO, new ResponseCallback<NetBooleanResponse>(this) {
            @Override
            public void onSuccess(NetBooleanResponse booleanResponse) {
                // Success changes no LiveData here; the only trace of the save is this log line.
                ELog.info("DishSideManageViewModel", "修改成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                ELog.error("DishSideManageViewModel", "msg = " + msg + " errCode = " + code);
                showToast(msg);//提示错误原因
            }
        });
    }

}
