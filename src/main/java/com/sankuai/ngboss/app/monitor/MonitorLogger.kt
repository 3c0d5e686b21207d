package com.sankuai.ngboss.app.monitor

import com.sankuai.ng.business.common.monitor.log.b

/**
 * The logger the app hands the business monitor.
 */
class MonitorLogger : b
