/*
 * Narrows LightboatXmdConfig for this app by replacing its empty d() name with "lightboat"; j, h
 * and i return the same empty pairs as the base.
 */
package com.sankuai.ngboss.app.push

/**
 * Inherits every other value from LightboatXmdConfig unchanged.
 */
class LightboatAppConfig : LightboatXmdConfig() {
    override fun d(): String {
        return appName
    }

    override fun j(): com.sankuai.ng.common.xmd.bean.a {
        return com.sankuai.ng.common.xmd.bean.a(
            "",
            "",
        )
    }

    override fun h(): com.sankuai.ng.common.xmd.bean.a {
        return com.sankuai.ng.common.xmd.bean.a(
            "",
            "",
        )
    }

    override fun i(): com.sankuai.ng.common.xmd.bean.a {
        return com.sankuai.ng.common.xmd.bean.a(
            "",
            "",
        )
    }

    private val appKey = "LIGHTBOAT"
    private val appName = "lightboat"
}
