/*
 * Reports a fixed client type of 47 and an interval of 600 to the push library, with the version
 * code read from RuntimeEnv.
 */
package com.sankuai.ngboss.app.push

import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv

class PushVersionConfig : com.sankuai.ng.common.push.config.VersionConfig {
    override fun getClientType(): Int {
        return 47
    }

    override fun getVersionCode(): String {
        return RuntimeEnv.getInstance().versionCode
    }

    override fun getInterval(): Int {
        return 600
    }
}
