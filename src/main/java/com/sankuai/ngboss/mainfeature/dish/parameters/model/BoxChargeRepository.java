package com.sankuai.ngboss.mainfeature.dish.parameters.model;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.api.DishParamsApi;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.BoxInfo;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.BusinessSettingReq;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.LunchBoxTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.UpdateBusinessSettingTO;
import com.sankuai.ngboss.mainfeature.setting.api.SettingApi;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Reads the store's business settings, the box charge type among them, and reads, saves and
 * deletes a lunch box; results arrive on the main thread.
 */
public class BoxChargeRepository {
    private final SettingApi api;

    public BoxChargeRepository() {
        api = NetworkManager.getService(SettingApi.class);
    }

    /** The settings of the given business types, sent as the "types" query parameter. */
    public void getBusinessSettings(List<Integer> types, ResponseCallback<BusinessSettingReq> callback) {
        api.getBusinessSettings(types).compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /** Saves the given business settings. */
    public void updateBusinessSettings(UpdateBusinessSettingTO request, ResponseCallback<NetBooleanResponse> callback) {
        api.updateBusinesses(request).compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /** One lunch box with its linked dishes and other prices. */
    public void getLunchBoxDetail(long boxId, ResponseCallback<BoxInfo> callback) {
        boxApi().getLunchBoxDetail(boxId).compose(RxTransformer.handleResult()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /** Creates the box when it has no boxId, else changes it. */
    public void saveLunchBox(LunchBoxTO lunchBox, ResponseCallback<NetBooleanResponse> callback) {
        boxApi().saveLunchBox(lunchBox).compose(RxTransformer.handleResult()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void deleteLunchBox(long boxId, ResponseCallback<NetBooleanResponse> callback) {
        boxApi().deleteLunchBox(boxId).compose(RxTransformer.handleResult()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    private DishParamsApi boxApi() {
        return NetworkManager.getService(DishParamsApi.class);
    }
}
