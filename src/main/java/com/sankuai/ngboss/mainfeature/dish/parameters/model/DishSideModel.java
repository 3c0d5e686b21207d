/*
 * Sends the side dish requests and gives each result to a ResponseCallback on the main thread.
 * Most methods build one DishParamsApi call and pass it to send. queryCategoryDetail goes to the
 * display category API instead, and saveSideSetting goes to the settings API. The side-dish
 * setting is read from the dish parameters API by fetchSideInfo but written as a business setting
 * by saveSideSetting. The class keeps no state, so each call stands on its own.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.model;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.api.DisplayCategoryApi;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.api.DishParamsApi;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishMethodCategoryCreateTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSideSpusCategory;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSideTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DeleteSideReqTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishSideCategoryReqTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishSideSpuTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.UpdateBusinessSettingTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishSideVO;
import com.sankuai.ngboss.mainfeature.setting.api.SettingApi;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The side requests: a side group's create, rename, delete, sides and dishes, the group as a base
 * category, and a side's detail, change and delete.
 */
public class DishSideModel {

    private DishParamsApi api() {
        return NetworkManager.getService(DishParamsApi.class);
    }

    /**
     * handleResult narrows ApiResponse2<T> to the callback's T, and observeOn delivers it on the
     * Android main thread. The request starts on subscribe.
     */
    private static <T> void send(Observable<ApiResponse2<T>> call, ResponseCallback<T> callback) {
        call.compose(RxTransformer.handleResult()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void createSideCategory(DishSideCategoryReqTO request, ResponseCallback<DishMethodCategoryCreateTO> callback) {
        send(api().createSideGroup(request), callback);
    }

    public void updateSideCategory(DishSideCategoryReqTO request, ResponseCallback<BooleanApiResponse> callback) {
        send(api().renameSideGroup(request), callback);
    }

    public void deleteSideCategory(DishSideCategoryReqTO request, ResponseCallback<BooleanApiResponse> callback) {
        send(api().deleteSideGroup(request), callback);
    }

    /**
     * Loads the sides of one side group by its categoryId. queryCategoryDetail loads the same id
     * as a base category from the display category API.
     */
    public void querySideCategoryDetail(long categoryId, ResponseCallback<DishSideSpusCategory> callback) {
        send(api().querySideGroup(categoryId), callback);
    }

    public void addSpusToCategory(DishSideTO request, ResponseCallback<BooleanApiResponse> callback) {
        send(api().linkSideGroupDishes(request), callback);
    }

    /**
     * Goes through DisplayCategoryApi, not DishParamsApi, so the result is the group as a
     * DishCategoryTO and not its sides.
     */
    public void queryCategoryDetail(long categoryId, ResponseCallback<DishCategoryTO> callback) {
        send(NetworkManager.getService(DisplayCategoryApi.class).queryCategory(categoryId, 0), callback);
    }

    public void querySideDetail(long sideId, ResponseCallback<DishSideSpuTO> callback) {
        send(api().getSideDetail(sideId), callback);
    }

    /**
     * updateAuditedSide sends this very same save request, so the two differ only in which caller
     * uses them.
     */
    public void updateSide(DishSideTO side, ResponseCallback<BooleanApiResponse> callback) {
        send(api().saveSide(side), callback);
    }

    public void updateAuditedSide(DishSideTO side, ResponseCallback<BooleanApiResponse> callback) {
        send(api().saveSide(side), callback);
    }

    public void deleteSides(DeleteSideReqTO request, ResponseCallback<BooleanApiResponse> callback) {
        send(api().deleteSides(request), callback);
    }

    /**
     * Reads the setting that saveSideSetting writes, but it reads it from DishParamsApi and gets
     * it as a DishSideVO.
     */
    public void fetchSideInfo(ResponseCallback<DishSideVO> callback) {
        send(api().getSideSetting(), callback);
    }

    /**
     * The side-dish switch is one of the store's business settings.
     */
    public void saveSideSetting(UpdateBusinessSettingTO request, ResponseCallback<NetBooleanResponse> callback) {
        // Does not go through send: this settings API call is unwrapped with handleResponse
        // instead of handleResult, as BoxChargeRepository does for the same request.
        NetworkManager.getService(SettingApi.class).updateBusinesses(request).compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
}
