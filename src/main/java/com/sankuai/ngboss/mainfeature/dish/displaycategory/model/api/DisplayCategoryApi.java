package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.api;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DisplayCategoryGroupItem;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DisplayCategorySettingRequestTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.EndPointSetting;

import java.util.List;

import io.reactivex.Observable;

/**
 * Display categories: which category group each ordering endpoint shows, and the groups there are.
 */
public interface DisplayCategoryApi {

    @GET("/api/v1/display-category/endpoint-settings")
    Observable<ApiResponse2<List<EndPointSetting>>> queryEndpointSettings();

    @GET("/api/v1/display-category/groups")
    Observable<ApiResponse2<List<DisplayCategoryGroupItem>>> queryCategoryGroups();

    @POST("/api/v1/display-category/endpoint-settings/save")
    Observable<ApiResponse2<BooleanApiResponse>> saveEndpointSettings(@Body DisplayCategorySettingRequestTO request);
}
