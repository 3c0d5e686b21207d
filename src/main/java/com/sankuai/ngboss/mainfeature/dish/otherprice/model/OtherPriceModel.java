/*
 * Fetches the store's other-price settings by asking NetworkManager for the OtherPriceApi service
 * and passing the response through RxTransformer.handleResponse before the callback subscribes.
 */
package com.sankuai.ngboss.mainfeature.dish.otherprice.model;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.mainfeature.dish.otherprice.api.OtherPriceApi;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Loads the store's other-price settings; the result arrives on the main thread.
 */
public class OtherPriceModel {

    public void fetchOtherPriceConfig(ResponseCallback<OtherPriceConfig> callback) {
        // observeOn comes after the response transform, so the callback runs on the Android main
        // thread; nothing is returned that could cancel the request.
        NetworkManager.getService(OtherPriceApi.class).getOtherPriceConfig()
                .compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
}
