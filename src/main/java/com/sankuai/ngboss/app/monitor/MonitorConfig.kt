/*
 * Hands the monitor setup its collaborators: the logger and reporter, the external cache path,
 * false for b and null for f. d and c build a new MonitorLogger or MonitorReporter on each call.
 */
package com.sankuai.ngboss.app.monitor

import com.sankuai.ng.business.common.monitor.config.a
import com.sankuai.ngboss.baselibrary.utils.StorageUtils

class MonitorConfig : a() {

    override fun d(): com.sankuai.ng.business.common.monitor.log.b {
        return MonitorLogger()
    }

    override fun e(): String {
        return StorageUtils.getExternalCachePath()
    }

    override fun c(): com.sankuai.ng.business.common.monitor.reporter.c {
        return MonitorReporter()
    }

    override fun b(): Boolean {
        return false
    }

    override fun f(): com.sankuai.ng.business.common.monitor.a? {
        return null
    }
}
