/*
 * Times one login attempt and reports it through BusinessMonitor. startSession records the action
 * type, the start time and a random trace id; endSession reports a record with the elapsed
 * duration and code 0, then clears the session. reportFailure reports the given code, reason and
 * detail under the same trace id but leaves the session open, so endSession can still report
 * afterwards. Both reports are skipped when no session has started or the action type is 0.
 */
package com.sankuai.ngboss.baselibrary.monitor

import com.sankuai.ng.business.common.monitor.BusinessMonitor
import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo
import com.sankuai.ng.business.common.monitor.bean.manage.bean.ManageBusinessInfo
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import java.util.UUID

object LoginMonitor {

    private var startTime: Long = 0L

    private var sessionId: String = ""

    private var actionType: Int = 1

    fun startSession(actionType: Int) {
        this.actionType = actionType
        this.startTime = System.currentTimeMillis()
        this.sessionId = UUID.randomUUID().toString()
    }

    fun endSession() {
        // The duration below is measured from this start, so a start at 1000 ms and an end at 3500
        // ms reports 2500.
        if (startTime == 0L || sessionId.isEmpty() || actionType == 0) return
        val commonBusinessInfo: CommonBusinessInfo = ManageBusinessInfo.builder().traceId(sessionId)
            .action("login_monitor_action")
            .actionType(actionType)
            .busType(1)
            .status(1)
            .phase(1)
            .duration(System.currentTimeMillis() - startTime)
            .code(0)
            .canSwitchStore(if (RuntimeEnv.ins().canSwitchStore()) 1 else 0)
            .merchantNo(RuntimeEnv.ins().getMerchantNo())
            .build()
        BusinessMonitor.getInstance().report(commonBusinessInfo)
        // With the start time back at zero, a second endSession or a later reportFailure returns
        // early until startSession runs again.
        startTime = 0L
        actionType = 1
        sessionId = ""
    }

    fun reportFailure(code: Int, reason: String?, detail: String? = null) {
        if (startTime == 0L || sessionId.isEmpty() || actionType == 0) return
        val commonBusinessInfo: CommonBusinessInfo = ManageBusinessInfo.builder().traceId(sessionId)
            .action("login_monitor_action")
            .actionType(actionType)
            .busType(1)
            .status(1)
            .phase(1)
            .message(reason)
            .code(code)
            .detail(detail)
            .merchantNo(RuntimeEnv.ins().getMerchantNo())
            .build()
        BusinessMonitor.getInstance().report(commonBusinessInfo)
    }

}
