/*
 * Fetches the store's dish specs on each loadSpecs call and posts them as an ArrayList in
 * specsLiveData. The page state is set to loading first, then to content or failed depending on
 * the answer.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.api.DishParamsApi;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishSpecsVO;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The dish specs in their order; an empty list is posted as such (the page shows "add").
 */
public class DishSpecsViewModel extends StateViewModel {

    public final MutableLiveData<ArrayList<DishSpecsVO>> specsLiveData = new MutableLiveData<>();

    public void loadSpecs() {
        setState(STATE_LOADING);
        NetworkManager.getService(DishParamsApi.class).listSpecs()
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<DishSpecsVO>>(this) {
                    @Override
                    public void onSuccess(List<DishSpecsVO> data) {
                        // No spec: the page shows its notice from the data.
                        if (data != null && !data.isEmpty()) {
                            // For an empty or null answer this step is skipped, so the state stays
                            // at loading as set above.
                            setState(STATE_CONTENT);
                        }
                        // A fresh ArrayList is built either way, because the LiveData holds an
                        // ArrayList while the callback gets a List; null becomes an empty list.
                        specsLiveData.setValue(data == null ? new ArrayList<>() : new ArrayList<>(data));
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // specsLiveData is not touched on failure, so any specs posted earlier
                        // stay posted.
                        setState(STATE_FAILED);
                        showToast(message);
                    }
                });
    }
}
