package com.sankuai.ngboss.mainfeature.base.smartsupport

import com.sankuai.ngboss.baselibrary.network.ResponseCallback

/** Shows the AI assistant (Dora) entry when the entrance reply allows it. */
class DoraEntranceCallback : ResponseCallback<SmartSupportEntranceResp>() {
    override fun onSuccess(data: SmartSupportEntranceResp?) {
        SmartSupportManager.setDoraShown(data?.show == true)
    }

    override fun onError(code: Int, message: String?) {
        SmartSupportManager.setDoraShown(false)
    }
}
