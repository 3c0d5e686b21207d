package com.sankuai.ngboss.mainfeature.main.home.model.to

/**
 * 首页业务组件（卡片）：布局里的一项，也是卡片数据接口的返回。
 * Kotlin callers read componentId/elements as properties, others call getComponentId()/getElements().
 */
data class Component(
    @get:JvmName("componentIdValue")
    val componentId: Int = 0,
    val name: String? = null,
    val componentType: Int = 0,
    val description: String? = null,
    val errorMessage: String? = null,
    @get:JvmName("elementsValue")
    val elements: MutableList<Element> = mutableListOf(),
    val statisticsMethod: List<StatisticsMethod>? = null,
    val metricsRangeList: List<MetricsRange>? = null,
    val items: List<ChannelCompositionMetrics>? = null,
    val appCardType: Int? = null,
    /** The React Native bundle's link of an MRN card (appCardType 2). */
    val url: String? = null
) {
    fun getComponentId(): Int = componentId

    fun getElements(): MutableList<Element>? = elements
}
