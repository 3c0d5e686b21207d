package com.sankuai.ngboss.mainfeature.dish.batch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.mainfeature.dish.batch.api.TaxRateSwitchApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Base of the view models whose pages edit a department and a tax rate: it asks once whether the
 * store uses tax rates, so the pages show the tax-rate rows only then (a failed request counts
 * as not used).
 */
public class DepartmentTaxRateViewModel extends StateViewModel {
    private final MutableLiveData<Boolean> taxRateOpen = new MutableLiveData<>();

    public DepartmentTaxRateViewModel() {
        NetworkManager.getService(TaxRateSwitchApi.class).getTaxRateOpen().compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean open) {
                        taxRateOpen.setValue(open != null && open);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        taxRateOpen.setValue(false);
                    }
                });
    }

    public MutableLiveData<Boolean> getTaxRateOpenLiveData() {
        return taxRateOpen;
    }

    public MutableLiveData<Boolean> getTaxRateRequired() {
        return taxRateOpen;
    }
}
