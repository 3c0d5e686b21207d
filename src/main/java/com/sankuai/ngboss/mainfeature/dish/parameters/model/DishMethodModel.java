/*
 * Sends the cooking method requests of DishParamsApi and gives each result to a ResponseCallback
 * on the main thread. Every public method builds one call through api() and passes it to send,
 * which unwraps the response and subscribes. The class keeps no state, so calls can come in any
 * order, and each one starts its request at once. Creating and changing a method use the same save
 * endpoint.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.model;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.api.DishParamsApi;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishMethodCategoryCreateTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishMethodCategorys;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DeleteDishMethodTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishMethodDetailTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.MethodLinkDishTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.QueryDishMethodTO;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The cooking method requests: groups with their methods, a group's create, rename, delete and
 * dishes, and a method's detail, create, change and delete.
 */
public class DishMethodModel {

    /**
     * Looks the service up on each call instead of holding it in a field.
     */
    private DishParamsApi api() {
        return NetworkManager.getService(DishParamsApi.class);
    }

    /**
     * handleResult narrows the Observable of ApiResponse2<T> to the T the callback takes.
     * observeOn moves the callback onto the Android main thread, so the callback may touch views.
     * Subscribing is what sends the request.
     */
    private static <T> void send(Observable<ApiResponse2<T>> call, ResponseCallback<T> callback) {
        call.compose(RxTransformer.handleResult()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * A null methodGroupId lists the methods of every group, and a group without methods comes as
     * one row with no method id. queryGroupMethods sends the same request.
     */
    public void queryMethodCategories(QueryDishMethodTO query, ResponseCallback<DishMethodCategorys> callback) {
        send(api().queryMethods(query.getMethodGroupId()), callback);
    }

    public void queryGroupMethods(QueryDishMethodTO query, ResponseCallback<DishMethodCategorys> callback) {
        send(api().queryMethods(query.getMethodGroupId()), callback);
    }

    public void createMethodCategory(String name, ResponseCallback<DishMethodCategoryCreateTO> callback) {
        send(api().createMethodGroup(name), callback);
    }

    public void updateMethodCategory(Long groupId, String name, ResponseCallback<NetBooleanResponse> callback) {
        send(api().renameMethodGroup(groupId, name), callback);
    }

    public void deleteMethodCategory(Long groupId, String name, ResponseCallback<NetBooleanResponse> callback) {
        send(api().deleteMethodGroup(groupId), callback);
    }

    public void linkDishes(MethodLinkDishTO link, ResponseCallback<MethodLinkDishTO> callback) {
        send(api().linkMethodGroupDishes(link), callback);
    }

    /**
     * Uses the same save endpoint as updateMethod: a MethodLinkDishTO without a methodId creates a
     * method, and one with an id changes that method.
     */
    public void addMethod(MethodLinkDishTO method, ResponseCallback<MethodLinkDishTO> callback) {
        send(api().saveMethod(method), callback);
    }

    public void updateMethod(MethodLinkDishTO method, ResponseCallback<MethodLinkDishTO> callback) {
        send(api().saveMethod(method), callback);
    }

    public void queryMethodDetail(long methodId, ResponseCallback<DishMethodDetailTO> callback) {
        send(api().getMethodDetail(methodId), callback);
    }

    public void deleteMethod(DeleteDishMethodTO method, ResponseCallback<NetBooleanResponse> callback) {
        send(api().deleteMethod(method), callback);
    }
}
