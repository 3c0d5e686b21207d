package com.sankuai.ngboss.mainfeature.patrol

/** What the playback view shows over the picture; the name is the text shown for it. */
enum class VideoStatus(val value: Int, private val statusName: String) {
    NORMAL(0, "正常"),
    LOADING(1, "加载中"),
    LOADING_ERROR(2, "加载失败"),
    NO_WIFI(3, "非WiFi网络"),
    NO_MATCH(4, "暂无匹配的录像"),
    UPGRADE(5, "设备升级中"),
    OFFLINE(6, "设备已离线");

    fun myName(): String = statusName
}
