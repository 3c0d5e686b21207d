package com.sankuai.ngboss.baselibrary.monitor

import com.sankuai.ng.business.common.monitor.BusinessMonitor
import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo

/**
 * The app's door to the business monitor: hands each record that a page or bridge reports on to
 * it.
 */
class MonitorManager private constructor() {

    fun report(info: CommonBusinessInfo) {
        BusinessMonitor.getInstance().report(info)
    }

    companion object {
        private val INSTANCE = MonitorManager()

        @JvmStatic
        fun getInstance(): MonitorManager = INSTANCE
    }
}
