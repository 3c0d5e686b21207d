package com.sankuai.ngboss.mainfeature.rate.api;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTO;
import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTemplate;

import java.util.List;

import io.reactivex.Observable;

/**
 * The store's tax rates, a page at a time, filtered by a keyword on the category name or item
 * code; the tax-item templates to fill one from; saving (a rate with no uuid is added) and deleting.
 */
@UniqueKey("rmsAPI")
public interface TaxRateApi {

    @GET("/api/v1/goods/tax-rates")
    Observable<ApiResponse2<List<TaxRateTO>>> queryTaxRates(@Query("keyword") String keyword, @Query("offset") int offset,
                                                            @Query("limit") int limit);

    @GET("/api/v1/goods/tax-rate-templates")
    Observable<ApiResponse2<List<TaxRateTemplate>>> queryTemplates(@Query("keyword") String keyword);

    @POST("/api/v1/goods/tax-rates/save")
    Observable<ApiResponse2<Boolean>> saveTaxRate(@Body TaxRateTO taxRate);

    @POST("/api/v1/goods/tax-rates/delete")
    Observable<ApiResponse2<Boolean>> deleteTaxRate(@Body TaxRateTO taxRate);
}
