/*
 * Sends the dish unit requests of DishParamsApi, each unwrapped by handleResult and delivered to
 * its callback on the main thread. The class holds no state.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.model;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.api.DishParamsApi;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishUnitDetailTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishUnitTagTO;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The dish unit requests: detail, create, edit and delete.
 */
public class DishUnitModel {

    private DishParamsApi api() {
        return NetworkManager.getService(DishParamsApi.class);
    }

    public void fetchUnitDetail(long unitId, ResponseCallback<DishUnitDetailTO> callback) {
        api().getUnitDetail(unitId).compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * createUnit and editUnit send the same save request. A DishUnitTagTO with id 0 creates a
     * unit, and any other id changes that unit together with the dishes linked to it.
     */
    public void createUnit(DishUnitTagTO unit, ResponseCallback<NetBooleanResponse> callback) {
        api().saveUnit(unit).compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void editUnit(DishUnitTagTO unit, ResponseCallback<NetBooleanResponse> callback) {
        api().saveUnit(unit).compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * Sends only the id, and the callback's NetBooleanResponse tells whether the server removed
     * the unit.
     */
    public void deleteUnit(long unitId, ResponseCallback<NetBooleanResponse> callback) {
        api().deleteUnit(unitId).compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
}
