package com.sankuai.ngboss.mainfeature.patrol

/** A camera's state as the page hands it over, with the label shown for it. */
enum class DeviceStatus(val value: Int, private val statusName: String) {
    OFF_LINE(0, "离线"),
    ONLINE(1, "在线"),
    UP_GRADE(2, "升级中");

    companion object {
        fun myName(status: Int): String = values().firstOrNull { it.value == status }?.statusName ?: ""
    }
}
