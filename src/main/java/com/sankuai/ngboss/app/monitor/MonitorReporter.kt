package com.sankuai.ngboss.app.monitor

import com.sankuai.ng.business.common.monitor.reporter.c

/**
 * The reporter the app hands the business monitor.
 */
class MonitorReporter : c
