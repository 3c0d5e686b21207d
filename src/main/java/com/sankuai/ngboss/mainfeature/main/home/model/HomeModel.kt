/*
 * Forwards home page requests to one HomeRepository it owns: the layout, and one card's data by
 * component id and time period.
 */
package com.sankuai.ngboss.mainfeature.main.home.model

import com.sankuai.ngboss.mainfeature.main.home.model.to.Component
import com.sankuai.ngboss.mainfeature.main.home.model.to.HomeLayoutResponse
import io.reactivex.Observable

/**
 * 轻量首页的数据层：布局与单张卡片，都经 HomeRepository 请求。
 */
class HomeModel {

    private val repository = HomeRepository()

    fun getHomeLayout(): Observable<HomeLayoutResponse> = repository.getHomeLayout()

    /**
     * componentId and timePeriod go to getCardData unchanged.
     */
    fun loadComponent(componentId: Int, timePeriod: Int): Observable<Component> =
        repository.getCardData(componentId, timePeriod)
}
