/*
 * Fills the xmd config base a with fixed numbers, flags, resource ids and a few runtime values. It
 * is open so that LightboatAppConfig can override the name and pair values.
 */
package com.sankuai.ngboss.app.push

import com.sankuai.ngboss.app.BossApplication
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.lightboat.R

/**
 * Values are computed on each call, so the device UUID follows RuntimeEnv's current state.
 */
open class LightboatXmdConfig : com.sankuai.ng.common.xmd.config.a() {
    override fun e(): Int {
        return 605
    }

    override fun m(): String {
        return RuntimeEnv.getInstance().deviceUuid
    }

    override fun f(): Boolean {
        return true
    }

    override fun a(): Boolean {
        return false
    }

    override fun g(): Boolean {
        return true
    }

    override fun k(): Boolean {
        return true
    }

    override fun l(): Boolean {
        return false
    }

    override fun t(): Int {
        return R.color.NGBrandColor
    }

    /**
     * Reads BossApplication.mApplication, so the application must be set before this is called.
     */
    override fun b(): String {
        return BossApplication.mApplication.packageName
    }

    override fun c(): Int {
        return 0
    }

    override fun d(): String {
        return ""
    }

    override fun n(): String {
        return ""
    }

    override fun j(): com.sankuai.ng.common.xmd.bean.a {
        return com.sankuai.ng.common.xmd.bean.a("", "")
    }

    override fun h(): com.sankuai.ng.common.xmd.bean.a {
        return com.sankuai.ng.common.xmd.bean.a("", "")
    }

    override fun i(): com.sankuai.ng.common.xmd.bean.a {
        return com.sankuai.ng.common.xmd.bean.a("", "")
    }

    override fun q(): Int {
        // q and s return the same logo resource, and r returns the small one.
        return R.mipmap.ng_boss_logo
    }

    override fun r(): Int {
        return R.mipmap.ng_boss_small_logo
    }

    override fun s(): Int {
        return R.mipmap.ng_boss_logo
    }
}
