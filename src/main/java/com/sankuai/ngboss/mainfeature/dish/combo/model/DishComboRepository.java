/*
 * Wraps each DishComboApi call in the same chain: RxTransformer.handleResponse, then delivery on
 * the main thread, then the caller's ResponseCallback. View models can therefore set LiveData
 * directly in their callbacks.
 */
package com.sankuai.ngboss.mainfeature.dish.combo.model;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.mainfeature.dish.combo.api.DishComboApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Wrapper over DishComboApi; results arrive on the main thread.
 */
public class DishComboRepository {
    /**
     * Created once in the constructor and shared by all four calls.
     */
    private final DishComboApi api;

    public DishComboRepository() {
        api = NetworkManager.getService(DishComboApi.class);
    }

    public void getComboDetail(long spuId, ResponseCallback<DishComboUpdateTO> callback) {
        // The request starts as soon as subscribe runs. This method returns nothing, so the
        // callback is the only way to see the result or an error.
        api.getComboDetail(spuId).compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void addCombo(DishComboRequest request, ResponseCallback<DishComboAddResponse> callback) {
        api.addCombo(request).compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void updateCombo(DishComboRequest request, ResponseCallback<Object> callback) {
        api.updateCombo(request).compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void getThirdPartySwitch(int type, ResponseCallback<ThirdPartySwitchTO> callback) {
        api.getThirdPartySwitch(type).compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
}
