package com.sankuai.ngboss.baselibrary.utils

/**
 * The stored switch (JSON under "CEPMonitor_WebContainerReport_Control") that turns the H5 chain
 * reports on.
 */
data class NgWebContainerReportControl(val isReport: Boolean = false)
