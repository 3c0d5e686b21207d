package com.sankuai.ngboss.app.monitor

import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo

/**
 * One voice-broadcast step as the business monitor records it: the step, the order's trade number
 * and how it ended.
 */
class MonitorEvent {

    fun build(action: String, tradeNo: String, resultCode: ResultCode): CommonBusinessInfo {
        return CommonBusinessInfo().apply {
            setModuleType("voice_push")
            setAction(action)
            setBusinessId(tradeNo)
            setTraceId(tradeNo)
            setResult(resultCode.code)
            setErrMsg(if (resultCode.code == 0) "" else resultCode.desc)
            setDesc(resultCode.desc)
        }
    }
}
