/*
 * Declares the single GET request for the store's department list on the service keyed "rmsAPI";
 * DepartmentSelectPage sends it through NetworkManager.
 */
package com.sankuai.ngboss.mainfeature.dish.batch.api;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.DepartmentTO;

import java.util.List;

import io.reactivex.Observable;

/**
 * The store's departments (档口).
 */
@UniqueKey("rmsAPI")
public interface DepartmentApi {

    @GET("/api/v1/goods/departments")
    Observable<ApiResponse2<List<DepartmentTO>>> getDepartments();
}
