/*
 * Loads the dish units for the unit picker. loadUnits marks the page as loading and fetches the
 * "unit" parameter list with a null type. On the main thread it maps each item's id and name to a
 * DishUnitTO and publishes the result in units. A failure switches to the failed state and shows
 * the message as a toast.
 */
package com.sankuai.ngboss.mainfeature.dish.batch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.api.DishParamsApi;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishParamListItemTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishUnitTO;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The store's dish units for the unit picker; a failed load shows the failed state.
 */
public class UpdateUnitViewModel extends StateViewModel {
    public final MutableLiveData<List<DishUnitTO>> units = new MutableLiveData<>();

    public void loadUnits() {
        // Loading is shown before the call. With no units the state stays at loading, and the page
        // relies on the empty list.
        setState(STATE_LOADING);
        NetworkManager.getService(DishParamsApi.class).list("unit", null)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<DishParamListItemTO>>(this) {
                    @Override
                    public void onSuccess(List<DishParamListItemTO> data) {
                        List<DishUnitTO> list = new ArrayList<>();
                        // Null data yields an empty list rather than a null units value.
                        if (data != null) {
                            for (DishParamListItemTO item : data) {
                                DishUnitTO unit = new DishUnitTO();
                                unit.setId(item.getId());
                                unit.setName(item.getName());
                                list.add(unit);
                            }
                        }
                        // No unit: the page shows its notice from the data.
                        if (!list.isEmpty()) {
                            setState(STATE_CONTENT);
                        }
                        // This runs on the main thread, which the observeOn above guarantees, as
                        // LiveData.setValue requires.
                        units.setValue(list);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        setState(STATE_FAILED);
                        showToast(message);
                    }
                });
    }
}
