package com.sankuai.ngboss.mainfeature.dish.model;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.mainfeature.dish.api.DishApi;
import com.sankuai.ngboss.mainfeature.dish.model.bean.CategoryDetailTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishHelperTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.MethodTO;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Wrapper over DishApi; results arrive on the main thread.
 */
public class DishRepository {
    private final DishApi api;

    public DishRepository() {
        api = NetworkManager.getService(DishApi.class);
    }

    public void getDishHelper(ResponseCallback<DishHelperTO> callback) {
        api.getDishHelper().compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void getCategoryDetail(ResponseCallback<CategoryDetailTO> callback) {
        api.getCategoryDetail().compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void getMethods(ResponseCallback<List<MethodTO>> callback) {
        api.getMethods().compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
}
