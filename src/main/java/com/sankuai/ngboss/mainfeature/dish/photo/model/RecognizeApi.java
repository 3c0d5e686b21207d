/*
 * Declares the two menu recognition POST calls. Each returns an Observable of ApiResponse2 that
 * callers subscribe to.
 */
package com.sankuai.ngboss.mainfeature.dish.photo.model;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ngboss.mainfeature.dish.photo.model.bean.RecognizeDishListTO;
import com.sankuai.ngboss.mainfeature.dish.photo.model.bean.RecognizeTO;
import com.sankuai.ngboss.mainfeature.dish.photo.model.bean.RecordResultTO;

import io.reactivex.Observable;

/**
 * Menu photo recognition: read the dishes off an uploaded photo, and save the checked dishes.
 */
@UniqueKey("rmsAPI")
public interface RecognizeApi {

    /**
     * The body carries only the photo's URL, so the image is uploaded before this call.
     */
    @POST("/api/v1/goods/menu-recognition/recognize")
    Observable<ApiResponse2<RecognizeDishListTO>> recognizeMenu(@Body RecognizeTO request);

    /**
     * Takes the same list type that the recognize call returns, so an edited result goes back in
     * the same shape. The answer carries the number of dishes added.
     */
    @POST("/api/v1/goods/menu-recognition/record")
    Observable<ApiResponse2<RecordResultTO>> recordRecognizeResult(@Body RecognizeDishListTO request);
}
