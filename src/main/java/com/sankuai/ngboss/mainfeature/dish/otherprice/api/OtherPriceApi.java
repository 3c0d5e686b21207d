/*
 * Declares the one request for the store's other-price settings, a GET with no parameters on the
 * rmsAPI service that OtherPriceModel builds and subscribes to.
 */
package com.sankuai.ngboss.mainfeature.dish.otherprice.api;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceConfig;

import io.reactivex.Observable;

@UniqueKey("rmsAPI")
public interface OtherPriceApi {

    @GET("/api/v1/goods/other-price/config")
    Observable<ApiResponse2<OtherPriceConfig>> getOtherPriceConfig();
}
