/*
 * Handles the reply to the break-even config fetch. When data arrives, it logs it, hands it to the
 * view model and sets the SpHelper flag "KEY_REPORT_FIRST" to false. Null data is only logged. A
 * failure is logged and its message is shown as a toast. Every path ends with
 * BreakEvenViewModel.onFetchConfigFinished.
 */
package com.sankuai.ngboss.mainfeature.setting.breakeven.viewmodel

import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.utils.SpHelper
import com.sankuai.ngboss.mainfeature.setting.breakeven.model.BEPConfigTO

/**
 * 获取配置回调
 *
 */
class FetchConfigCallback(private val viewModel: BreakEvenViewModel) : ResponseCallback<BEPConfigTO>(viewModel) {

    override fun onSuccess(data: BEPConfigTO?) {
        data?.let {
            ELog.debug("BEPViewModel", "method=【fetchBreakEvenConfig】,data==$it")
            viewModel.updateBreakEvenConfig(it)
            SpHelper.getInstance().putBoolean("KEY_REPORT_FIRST", false)
        } ?: ELog.e("BEPViewModel", "method=【fetchBreakEvenConfig】,data==null ")
        // This sits outside the let/elvis, so the finish step still runs when the response body is
        // null.
        BreakEvenViewModel.onFetchConfigFinished(viewModel)
    }

    override fun onFailure(code: Int, msg: String) {
        ELog.e("BEPViewModel", "method=【fetchBreakEvenConfig】, onFailure, code =$code msg =$msg")
        viewModel.showToast(msg)
        BreakEvenViewModel.onFetchConfigFinished(viewModel)
    }

}
