/*
 * Sends the dish tag requests of DishParamsApi, each unwrapped by handleResult and delivered to
 * its callback on the main thread. The class holds no state.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.model;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.api.DishParamsApi;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishTagDetailTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishTagHandleTO;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The dish tag requests: detail, create, edit and delete.
 */
public class DishTagModel {

    private DishParamsApi api() {
        return NetworkManager.getService(DishParamsApi.class);
    }

    /**
     * No tag kind is sent, so sales tags and statistic tags share this one detail request.
     */
    public void fetchTagDetail(long tagId, ResponseCallback<DishTagDetailTO> callback) {
        api().getTagDetail(tagId).compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * createTag and editTag send the same save request. A DishTagHandleTO without an id creates a
     * tag of its attrType, and one with an id changes that tag, so the caller must leave the id
     * unset when creating.
     */
    public void createTag(DishTagHandleTO tag, ResponseCallback<NetBooleanResponse> callback) {
        api().saveTag(tag).compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void editTag(DishTagHandleTO tag, ResponseCallback<NetBooleanResponse> callback) {
        api().saveTag(tag).compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void deleteTag(long tagId, ResponseCallback<NetBooleanResponse> callback) {
        api().deleteTag(tagId).compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
}
