/*
 * POS versions are keyed by store id as a string. The per-feature replacement links apply for
 * older versions. The map starts empty and the list starts null.
 */
package com.sankuai.ngboss.mainfeature.main.version

/**
 * 门店的版本配置：各门店的 POS 版本，以及低版本时替换功能的跳转
 */
class VersionDataConfigTO {
    var poiId2PosVersion: Map<String, String> = emptyMap()
    var replacementConfig: List<VersionDataTO>? = null
}

/**
 * 一个功能（code）在低版本时的跳转地址
 */
data class VersionDataTO(
    var code: Int = 0,
    var url: String? = null
)
