/*
 * Sends the dish spec requests of DishParamsApi. Each request is chained through handleResult and
 * observed on the main thread before its callback gets the unwrapped result. No state is kept, so
 * each method starts one request on its own.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.model;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.api.DishParamsApi;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSpecCreateTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSpecDetailTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSpecEditResultTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishSpecsHandleTO;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The dish spec requests: detail, create, edit and delete.
 */
public class DishSpecModel {

    private DishParamsApi api() {
        return NetworkManager.getService(DishParamsApi.class);
    }

    public void fetchSpecDetail(long specId, ResponseCallback<DishSpecDetailTO> callback) {
        api().getSpecDetail(specId).compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * A success still needs its result read, because the result lists the dishes the new spec
     * could not be linked to.
     */
    public void createSpec(DishSpecsHandleTO spec, ResponseCallback<DishSpecCreateTO> callback) {
        api().createSpec(spec).compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * With remindFlag 1 the result may carry the names of combo dishes instead of an applied
     * change, so the caller must look at it before treating the edit as done.
     */
    public void editSpec(DishSpecsHandleTO spec, ResponseCallback<DishSpecEditResultTO> callback) {
        api().editSpec(spec).compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * The spec is named by its id alone, and the callback only learns whether the delete
     * succeeded.
     */
    public void deleteSpec(long specId, ResponseCallback<NetBooleanResponse> callback) {
        api().deleteSpec(specId).compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
}
