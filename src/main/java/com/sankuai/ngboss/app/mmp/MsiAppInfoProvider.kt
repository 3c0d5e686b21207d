/*
 * Returns the same RuntimeEnv values and fixed literals that MmpEnvInfo reports, under the method
 * names that d requires. Each value is read fresh on every call.
 */
package com.sankuai.ngboss.app.mmp

import com.meituan.msi.provider.d
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv

class MsiAppInfoProvider : d {
    override fun b(): String {
        return RuntimeEnv.getInstance().deviceUuid
    }

    override fun d(): String {
        return RuntimeEnv.getInstance().channel
    }

    override fun e(): String? {
        val userId = RuntimeEnv.getInstance().userId
        return if (userId == 0) "" else userId.toString()
    }

    override fun f(): Boolean {
        // This is inverted, so it returns true when the build is not a release build.
        return !RuntimeEnv.getInstance().isRelease
    }

    override fun a(): String {
        return "19x20"
    }

    override fun c(): String {
        return "erpbosspro"
    }
}
