package com.sankuai.ngboss.mainfeature.rate.viewmodel

import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils

class TaxRateEditViewModel : BaseViewModel() {

    private inner class SaveCallback : ResponseCallback<Boolean>(this@TaxRateEditViewModel) {

        override fun onError(code: Int, msg: String?) {
            showToast(msg)
        }

        /**
         * The returned flag is not checked; reaching onSuccess alone shows the saved toast and
         * closes.
         */
        override fun onSuccess(success: Boolean) {
            showToast(ResourceUtils.getString(AppResources.StringRes.ng_save_success))
            close()
        }
    }

    private inner class DeleteCallback : ResponseCallback<Boolean>(this@TaxRateEditViewModel) {

        override fun onError(code: Int, msg: String) {
            showToast(msg)
        }

        /**
         * As with saving, reaching onSuccess alone shows the delete toast and closes, whatever the
         * flag holds.
         */
        override fun onSuccess(success: Boolean) {
            showToast(ResourceUtils.getString(AppResources.StringRes.ng_delete_success))
            close()
        }
    }

}
