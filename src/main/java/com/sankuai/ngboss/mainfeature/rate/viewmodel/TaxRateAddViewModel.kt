package com.sankuai.ngboss.mainfeature.rate.viewmodel

import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils

class TaxRateAddViewModel : BaseViewModel() {

    /**
     * finishWithResult decides what a successful save does: true calls b(true) on
     * saveSuccessLiveData and leaves the screen open, false closes it.
     */
    private inner class SaveCallback constructor(private val finishWithResult: Boolean) : ResponseCallback<Boolean>(this@TaxRateAddViewModel) {

        override fun onError(code: Int, msg: String?) {
            showToast(msg)
        }

        override fun onSuccess(success: Boolean) {
            showToast(ResourceUtils.getString(AppResources.StringRes.ng_save_success))
            if (finishWithResult) {
                saveSuccessLiveData.b(true)
            } else {
                close()
            }
        }
    }

}
