/*
 * Sends H5 container stage events to the monitor. One trace id and time are shared across calls: a
 * new trace starts on the start stage or whenever no trace id exists yet, and every later stage
 * reuses it. All three report methods apply the same gate (the stored switch and the URL rule) and
 * build the same CommonBusinessInfo. They differ only in which monitor call receives that info.
 */
package com.sankuai.ngboss.baselibrary.utils

import android.util.Log
import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv

/**
 * H5链路指标埋点工具类
 */
object WebContainerReporter {

    /** The Java callers' name for this object. */
    @JvmField
    val instance = this

    /**
     * The setter is private, so only buildBusinessInfo changes the trace id; it is empty until the
     * first report.
     */
    var traceId: String = ""
        private set

    var traceTime: String = ""
        private set

    private val descriptions = mapOf(
            WebContainerAction.WebContainerStartAction.getActionName() to "链路起点",
            WebContainerAction.WebContainerStartLoadAction.getActionName() to "容器初始化完成，开始建立连接",
            WebContainerAction.WebContainerDidStartLoadAction.getActionName() to "成功建立连接，接收到了首个字节",
            WebContainerAction.WebContainerDidFinishLoadAction.getActionName() to "静态资源加载并渲染完成",
            WebContainerAction.WebContainerDidFailLoadStaticAction.getActionName() to "加载静态资源失败",
            WebContainerAction.WebContainerDomRenderFailAction.getActionName() to "Dom渲染失败",
            WebContainerAction.WebContainerDidTerminateAction.getActionName() to "整个过程中容器闪退",
            WebContainerAction.WebContainerObjectiveOutAction.getActionName() to "客观跳出",
            WebContainerAction.WebContainerEndAction.getActionName() to "链路结束：H5全部呈现"
    )

    /**
     * Read once when the object is initialised, so later changes to the stored switch are not seen
     * by this object.
     */
    private val reportEnabled = readReportControl()

    private fun readReportControl(): Boolean {
        val result = SpHelper.getInstance().getString("CEPMonitor_WebContainerReport_Control")
        return try {
            JsonUtils.fromJson(result, NgWebContainerReportControl::class.java).isReport
        } catch (e: Exception) {
            Log.e("WebReportUtils", "bad horn_control data: $result")
            false
        }
    }

    // 仅上报http链接，空链接也上报
    private fun isReportableUrl(url: String?): Boolean {
        // null counts as reportable, but an empty string fails the prefix test and is skipped;
        // "https" URLs pass because they start with "http".
        return url == null || url.startsWith("http")
    }

    /**
     * Returns true when a non-null URL contains any of the four fixed substrings, anywhere in the
     * URL.
     */
    fun containsReportKeyword(url: String?): Boolean {
        if (url != null) {
            if (url.contains("businessTotal")
                    || url.contains("sensitiveOp")
                    || url.contains("dishSale")
                    || url.contains("payment")) {
                return true
            }
        }
        return false
    }

    private fun buildBusinessInfo(actionName: String, result: Int, errMsg: String?, url: String?): CommonBusinessInfo {
        // 链路起点或尚无traceId时生成新的traceId
        if (actionName == WebContainerAction.WebContainerStartAction.getActionName() || traceId.isEmpty()) {
            traceId = com.sankuai.ng.business.common.monitor.util.b.a(RuntimeEnv.ins().getMerchantNo(),
                    RuntimeEnv.ins().deviceUuid)
            traceTime = TimeUtils.now().toString()
        }
        // The url context is attached only for a non-empty URL; otherwise the context is null.
        val context = if (url != null && url.isNotEmpty()) mapOf("url" to url) else null
        // An action name that is missing from the map leaves the description null.
        val desc = descriptions[actionName]
        val info = CommonBusinessInfo()
        info.setModuleType(com.sankuai.ng.business.common.monitor.bean.manage.a.SMART_H5.a())
        info.setTraceId(traceId)
        info.setBusinessId(traceId)
        info.setAction(actionName)
        info.setResult(result)
        info.setErrMsg(errMsg)
        info.setDesc(desc)
        info.setContext(context)
        return info
    }

    fun reportBusiness(actionName: String, result: Int, errMsg: String?, url: String?) {
        if (reportEnabled && isReportableUrl(url)) {
            com.sankuai.ng.business.common.monitor.c.a().b(buildBusinessInfo(actionName, result, errMsg, url))
        }
    }

    fun reportBusinessSync(actionName: String, result: Int, errMsg: String?, url: String?) {
        if (reportEnabled && isReportableUrl(url)) {
            com.sankuai.ng.business.common.monitor.c.a().a(buildBusinessInfo(actionName, result, errMsg, url), true)
        }
    }

    fun reportBusinessImmediate(actionName: String, result: Int, errMsg: String?, url: String?) {
        if (reportEnabled && isReportableUrl(url)) {
            com.sankuai.ng.business.common.monitor.c.a().b(buildBusinessInfo(actionName, result, errMsg, url), true)
        }
    }
}
