package com.sankuai.ngboss.mainfeature.setting.breakeven.model;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse;

import java.util.List;

import io.reactivex.Observable;

/**
 * The break-even setting: read and save it, and the account book's expense categories that can be
 * counted as fixed costs.
 */
@UniqueKey("rmsAPI")
public interface BreakEvenApi {

    @GET("/api/v1/break-even/config")
    Observable<ApiResponse2<BEPConfigTO>> getBreakEvenConfig();

    @POST("/api/v1/break-even/config/save")
    Observable<ApiResponse2<NetBooleanResponse>> saveBreakEvenConfig(@Body BEPConfigTO config);

    @GET("/api/v1/break-even/expense-categories")
    Observable<ApiResponse2<List<BreakEvenIncomeExpenseCategory>>> getExpenseCategories();
}
