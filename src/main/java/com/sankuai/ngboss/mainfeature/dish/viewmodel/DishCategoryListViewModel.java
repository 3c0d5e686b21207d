/*
 * Loads the store's dish categories and reports progress through the inherited state: loading
 * first, then empty, content or failed. The list reaches categories only on success, so a failed
 * reload keeps the list that was already there.
 */
package com.sankuai.ngboss.mainfeature.dish.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.api.DishCategoryListApi;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The store's dish categories for the category picker.
 */
public class DishCategoryListViewModel extends StateViewModel {
    public final MutableLiveData<List<DishCategoryTO>> categories = new MutableLiveData<>();

    public void loadCategories() {
        setState(STATE_LOADING);
        // Results are moved to the main thread because LiveData.setValue must be called there.
        NetworkManager.getService(DishCategoryListApi.class).getCategories().compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List<DishCategoryTO>>() {
            @Override
            public void onSuccess(List<DishCategoryTO> data) {
                // A null or empty answer counts as empty, yet it is still posted to categories.
                setState(data == null || data.isEmpty() ? STATE_EMPTY : STATE_CONTENT);
                categories.setValue(data);
            }

            @Override
            public void onFailure(int code, String message) {
                setState(STATE_FAILED);
            }
        });
    }
}
