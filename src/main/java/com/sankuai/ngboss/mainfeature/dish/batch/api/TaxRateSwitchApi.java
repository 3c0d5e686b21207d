package com.sankuai.ngboss.mainfeature.dish.batch.api;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.GET;

import io.reactivex.Observable;

/**
 * Whether the store uses tax rates on its dishes.
 */
@UniqueKey("rmsAPI")
public interface TaxRateSwitchApi {

    @GET("/api/v1/goods/tax-rate/switch")
    Observable<ApiResponse2<Boolean>> getTaxRateOpen();
}
