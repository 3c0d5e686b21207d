/*
 * Wraps DishApi.getAssociatedNames for callers that pass a ResponseCallback. The service is
 * fetched once in the constructor, and each call starts a new request.
 */
package com.sankuai.ngboss.mainfeature.dish.association;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.mainfeature.dish.api.DishApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Looks up dish names like the one being typed; results arrive on the main thread.
 */
public class DishAssociationRepository {
    private final DishApi api;

    public DishAssociationRepository() {
        api = NetworkManager.getService(DishApi.class);
    }

    public void getAssociatedNames(String name, ResponseCallback<DishAssociationTO> callback) {
        // observeOn moves delivery to the main thread after the transform. No handle to the
        // subscription is kept here, so each of several overlapping lookups delivers its own
        // result.
        api.getAssociatedNames(name).compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
}
