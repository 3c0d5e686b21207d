/*
 * Posts a DishSortRequest to the sort endpoint and reports each call's outcome on sortResult, on
 * the main thread.
 */
package com.sankuai.ngboss.mainfeature.dish.sort.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.mainfeature.dish.sort.model.DishSortApi;
import com.sankuai.ngboss.mainfeature.dish.sort.model.DishSortRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Sends a category's new dish order; sortResult is true when the server took it, false when not.
 */
public class DishSortViewModel extends StateViewModel {
    /**
     * Holds only the latest outcome; if two sorts overlap, whichever reply arrives last stays.
     */
    public final MutableLiveData<Boolean> sortResult = new MutableLiveData<>();

    public void sort(DishSortRequest request) {
        NetworkManager.getService(DishSortApi.class).sort(request).compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<Object>(this) {
                    @Override
                    public void onSuccess(Object data) {
                        sortResult.setValue(true);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // A failure becomes plain false; the code and message don't reach
                        // sortResult.
                        sortResult.setValue(false);
                    }
                });
    }
}
