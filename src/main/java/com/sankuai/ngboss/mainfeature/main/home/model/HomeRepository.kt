/*
 * Builds home-page requests and sends them through the HomeApi service obtained from
 * NetworkManager. getHomeLayout and getCardData return Observables that the caller must subscribe
 * to and schedule, while loadCardData and loadNewCardData subscribe at once and deliver the result
 * to a ResponseCallback. Every response passes through RxTransformer.handleResult before it
 * reaches the caller. The card methods copy optional arguments into their request objects, and
 * each one follows its own rule about which fields are set and which endpoint is called.
 */
package com.sankuai.ngboss.mainfeature.main.home.model

import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.mainfeature.ConfigHolder
import com.sankuai.ngboss.mainfeature.main.home.model.api.HomeApi
import com.sankuai.ngboss.mainfeature.main.home.model.to.Component
import com.sankuai.ngboss.mainfeature.main.home.model.to.HomeCardDataNewRequest
import com.sankuai.ngboss.mainfeature.main.home.model.to.HomeCardDataRequest
import com.sankuai.ngboss.mainfeature.main.home.model.to.HomeLayoutResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 首页的数据层
 *
 */
class HomeRepository {

    /**
     * Looks up the service again on every call; every request in this class goes through it.
     */
    fun getHomeApi(): HomeApi {
        return NetworkManager.getService(HomeApi::class.java)
    }

    /**
     * 首页 - 获取页面基础布局
     */
    fun getHomeLayout(): Observable<HomeLayoutResponse> {
        // The layout is requested for the platform type in ConfigHolder.config; no schedulers are
        // applied here, so the subscriber chooses the threads.
        return getHomeApi().fetchHomeLayout(ConfigHolder.config.platformType).compose(RxTransformer.handleResult())
    }

    /**
     * 首页 - 获取卡片数据
     */
    fun getCardData(
        componentId: Int, // 业务组件id
        timePeriod: Int? = null, // 周期类型
        startDate: Long? = null, // 开始时间（时间戳）
        endDate: Long? = null, // 结束时间（时间戳）
        reqJson: String? = null, // json格式的字符串请求数据
        orgIds: List<Int>? = null, // 卡片的组织Ids
        comparableMetric: Int? = null, // 对比的指标
        comparisonDelta: Int? = null, // 对比的时间
        chainRelativeRatio: Int? = null, // 是否环比
        statisticsMethod: Int? = null, // 环比的口径
        metricsRange: Int? = null, // 目标的范围
        desc: Int? = null, // 升序降序
        compareMode: Int? = null, // 门店比较模式
    ): Observable<Component> {
        // Only non-null arguments are written, so passing null leaves the value that
        // HomeCardDataRequest already holds instead of overwriting it. layoutModule is always set
        // from the platform type, and only this builder sets it.
        val request = HomeCardDataRequest().also {
            it.componentId = componentId
            if (timePeriod != null) it.timePeriod = timePeriod
            if (startDate != null) it.startDate = startDate
            if (endDate != null) it.endDate = endDate
            if (reqJson != null) it.reqJson = reqJson
            if (orgIds != null) it.orgIds = orgIds
            if (comparableMetric != null) it.comparableMetric = comparableMetric
            if (comparisonDelta != null) it.comparisonDelta = comparisonDelta
            if (chainRelativeRatio != null) it.chainRelativeRatio = chainRelativeRatio
            if (statisticsMethod != null) it.statisticsMethod = statisticsMethod
            if (metricsRange != null) it.metricsRange = metricsRange
            if (desc != null) it.desc = desc
            if (compareMode != null) it.compareMode = compareMode
            it.layoutModule = ConfigHolder.config.platformType
        }
        // Goes to fetchCard and is not subscribed here, so nothing is sent until the caller
        // subscribes.
        return getHomeApi().fetchCard(request).compose(RxTransformer.handleResult())
    }

    /**
     *  加载卡片数据
     */
    fun loadCardData(
        componentId: Int, // 业务组件id
        timePeriod: Int?, // 周期类型
        startDate: Long?, // 开始时间（时间戳）
        endDate: Long?, // 结束时间（时间戳）
        reqJson: String?, // json格式的字符串请求数据
        orgIds: List<Int>?, // 卡片的组织Ids
        comparableMetric: Int?, // 对比的指标
        comparisonDelta: Int?, // 对比的时间
        chainRelativeRatio: Int?, // 是否环比
        statisticsMethod: Int?, // 环比的口径
        metricsRange: Int?, // 目标的范围
        desc: Int?, // 升序降序
        compareMode: Int?, // 门店比较模式
        callback: ResponseCallback<Component>
    ) {
        // Follows the same copying rule as getCardData but never sets layoutModule, and the
        // request goes to fetchDataCard rather than fetchCard.
        val request = HomeCardDataRequest().also {
            it.componentId = componentId
            if (timePeriod != null) it.timePeriod = timePeriod
            if (startDate != null) it.startDate = startDate
            if (endDate != null) it.endDate = endDate
            if (reqJson != null) it.reqJson = reqJson
            if (orgIds != null) it.orgIds = orgIds
            if (comparableMetric != null) it.comparableMetric = comparableMetric
            if (comparisonDelta != null) it.comparisonDelta = comparisonDelta
            if (chainRelativeRatio != null) it.chainRelativeRatio = chainRelativeRatio
            if (statisticsMethod != null) it.statisticsMethod = statisticsMethod
            if (metricsRange != null) it.metricsRange = metricsRange
            if (desc != null) it.desc = desc
            if (compareMode != null) it.compareMode = compareMode
        }
        // Subscribes immediately. The request runs on Schedulers.io() and the callback is delivered
        // on the Android main thread.
        getHomeApi().fetchDataCard(request)
            .compose(RxTransformer.handleResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    /**
     * 加载新卡片
     */
    fun loadNewCardData(
        componentId: Int,
        timePeriod: Int?,
        startDate: Long?,
        endDate: Long?,
        reqJson: String?,
        orgIds: List<Int>?,
        comparableMetric: Int?,
        comparisonDelta: Int?,
        chainRelativeRatio: Int?,
        statisticsMethod: Int?,
        metricsRange: Int?,
        desc: Int?,
        compareMode: Int?,
        callback: ResponseCallback<Component>
    ) {
        // Unlike the other builders, this one assigns timePeriod, startDate and endDate even when
        // they are null, so a null clears those fields on HomeCardDataNewRequest. The remaining
        // optional fields are copied only when they are non-null, and layoutModule is not set.
        val request = HomeCardDataNewRequest().also {
            it.componentId = componentId
            it.timePeriod = timePeriod
            it.startDate = startDate
            it.endDate = endDate
            if (orgIds != null) it.orgIds = orgIds
            if (reqJson != null) it.reqJson = reqJson
            if (comparableMetric != null) it.comparableMetric = comparableMetric
            if (comparisonDelta != null) it.comparisonDelta = comparisonDelta
            if (chainRelativeRatio != null) it.chainRelativeRatio = chainRelativeRatio
            if (statisticsMethod != null) it.statisticsMethod = statisticsMethod
            if (metricsRange != null) it.metricsRange = metricsRange
            if (desc != null) it.desc = desc
            if (compareMode != null) it.compareMode = compareMode
        }
        // Uses fetchChainCard with the same threading as loadCardData: work on Schedulers.io(),
        // callback on the main thread.
        getHomeApi().fetchChainCard(request)
            .compose(RxTransformer.handleResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }
}
