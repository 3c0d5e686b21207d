/*
 * Turns each batch dish call into a request on one DishBatchApi service. Each call passes the
 * reply through RxTransformer.handleResponse, moves to the main thread and subscribes the caller's
 * ResponseCallback. updateImage and updateMultimedias share one image endpoint and build their
 * bodies as maps, and updateMultimedias also works out the cover url from the picture list.
 * Nothing is cached, so every call sends a fresh request.
 */
package com.sankuai.ngboss.mainfeature.dish.batch.model;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.mainfeature.dish.batch.api.DishBatchApi;
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.DeleteTO;
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.DishBatchItemTO;
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.UpdateSideTO;

import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSideTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.LunchBoxListTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Wrapper over DishBatchApi; results arrive on the main thread.
 */
public class DishBatchRepository {
    /**
     * The service is obtained once in the constructor and reused by every method.
     */
    private final DishBatchApi api;

    public DishBatchRepository() {
        api = NetworkManager.getService(DishBatchApi.class);
    }

    public void batchDelete(DeleteTO deleteTO, ResponseCallback<Object> callback) {
        api.batchDelete(deleteTO).compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void updateSides(UpdateSideTO updateSideTO, ResponseCallback<Object> callback) {
        api.updateSides(updateSideTO).compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * Sets the image of one dish (spu); an empty url clears it.
     */
    public void updateImage(long spuId, String imageUrl, ResponseCallback<Object> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("spuId", spuId);
        body.put("imageUrl", imageUrl);
        api.updateImage(body).compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * Sets the pictures of one dish (spu): its image is the original's url, else the first one's.
     */
    public void updateMultimedias(long spuId, List<MultimediaTO> multimedias, ResponseCallback<Object> callback) {
        // The cover starts as the first picture's url, and an empty list sends an empty url. For
        // pictures [A, B] where only B is the original, the cover starts as A and becomes B.
        String imageUrl = multimedias.isEmpty() ? "" : multimedias.get(0).getFileUrl();
        // The loop never stops at a match, so when several pictures are originals, the last one's
        // url wins.
        for (MultimediaTO multimedia : multimedias) {
            // Integer.valueOf boxes the constant so that equals compares it with the boxed content
            // type; a null content type just fails to match.
            if (Integer.valueOf(DishIconPreviewTO.prepare_original).equals(multimedia.getContentType())) {
                imageUrl = multimedia.getFileUrl();
            }
        }
        Map<String, Object> body = new HashMap<>();
        body.put("spuId", spuId);
        body.put("imageUrl", imageUrl);
        // The full picture list travels in the same body as the chosen cover url.
        body.put("multimedias", multimedias);
        api.updateImage(body).compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void updateSaleStatus(List<DishBatchItemTO> items, int saleStatus, long saleTime, ResponseCallback<Object> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("items", items);
        body.put("saleStatus", saleStatus);
        body.put("saleTime", saleTime);
        api.updateSaleStatus(body).compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * This GET and the one below send no body and hand typed data to the callback instead of
     * Object.
     */
    public void getSides(ResponseCallback<List<DishSideTO>> callback) {
        api.getSides().compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void getLunchBoxes(ResponseCallback<LunchBoxListTO> callback) {
        api.getLunchBoxes().compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
}
