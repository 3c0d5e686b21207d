package com.sankuai.ngboss.mainfeature.rate.api;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTO;

import java.util.List;

import io.reactivex.Observable;

/**
 * The store's tax rates, a page at a time, filtered by a keyword on the category name or item code.
 */
@UniqueKey("rmsAPI")
public interface TaxRateApi {

    @GET("/api/v1/goods/tax-rates")
    Observable<ApiResponse2<List<TaxRateTO>>> queryTaxRates(@Query("keyword") String keyword, @Query("offset") int offset,
                                                            @Query("limit") int limit);
}
