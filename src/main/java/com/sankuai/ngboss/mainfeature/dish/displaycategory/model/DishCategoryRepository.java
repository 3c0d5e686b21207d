/*
 * Turns DisplayCategoryApi calls for a single base category and the store's print configurations
 * into callback methods. Each public method builds its request through api() and passes it to
 * send, so callers see only their ResponseCallback. The class keeps no state between calls, and
 * getCategory is the same call as load.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.model;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.api.DisplayCategoryApi;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryRequestTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.PrintTOs;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.RemoveCategoryResultTO;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The base dish category requests: one category, create, change, delete; and the store's kitchen
 * print configurations.
 */
public class DishCategoryRepository {

    /**
     * Looks the service up from NetworkManager on every call; the repository itself caches
     * nothing.
     */
    private DisplayCategoryApi api() {
        return NetworkManager.getService(DisplayCategoryApi.class);
    }

    private static <T> void send(Observable<com.sankuai.ng.common.network.ApiResponse2<T>> call, ResponseCallback<T> callback) {
        // The callback subscribes after RxTransformer.handleResult and is notified on the Android
        // main thread, so it may update views directly.
        call.compose(RxTransformer.handleResult()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * One category; groupCode 0 is the base categories.
     */
    public void load(Long categoryId, int groupCode, ResponseCallback<DishCategoryTO> callback) {
        send(api().queryCategory(categoryId, groupCode), callback);
    }

    public void getCategory(Long categoryId, int groupCode, ResponseCallback<DishCategoryTO> callback) {
        // Same request and callback as load.
        load(categoryId, groupCode, callback);
    }

    public void create(DishCategoryTO category, ResponseCallback<BooleanApiResponse> callback) {
        send(api().createCategory(category), callback);
    }

    public void update(DishCategoryRequestTO request, ResponseCallback<BooleanApiResponse> callback) {
        send(api().updateCategory(request), callback);
    }

    /**
     * Deletes the category; with the child flag set its second-level categories go with it.
     */
    public void delete(DishCategoryRequestTO request, ResponseCallback<RemoveCategoryResultTO> callback) {
        // The child flag is passed as the deleteType query parameter through
        // BooleanUtils.getOrDefault, with 0 as the fallback.
        send(api().deleteCategory(request.getCategoryId(), BooleanUtils.getOrDefault(request.getDeleteChildFlag(), 0)), callback);
    }

    public void queryPrintList(ResponseCallback<PrintTOs> callback) {
        // Returns the store's kitchen print configurations, which do not depend on any category.
        send(api().queryPrintConfigs(), callback);
    }
}
