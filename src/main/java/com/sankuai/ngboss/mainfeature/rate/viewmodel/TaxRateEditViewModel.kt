/*
 * Edits or deletes an existing tax rate that arrives as JSON. loadTaxRate parses the JSON into the
 * inherited taxRate and publishes it through taxRateLiveData. save and deleteTaxRate then send
 * that same object to TaxRateApi, handle the reply on the main thread and pass it to their own
 * callback. Both callbacks toast the server message on error and leave the page open. On success
 * they toast a fixed message and call close().
 */
package com.sankuai.ngboss.mainfeature.rate.viewmodel

import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.mainfeature.rate.api.TaxRateApi
import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTO
import io.reactivex.android.schedulers.AndroidSchedulers

class TaxRateEditViewModel : TaxRateViewModel() {

    private inner class SaveCallback : ResponseCallback<Boolean>(this@TaxRateEditViewModel) {

        override fun onError(code: Int, msg: String?) {
            showToast(msg)
        }

        override fun onSuccess(success: Boolean) {
            showToast(ResourceUtils.getString(AppResources.StringRes.ng_save_success))
            close()
        }
    }

    private inner class DeleteCallback : ResponseCallback<Boolean>(this@TaxRateEditViewModel) {

        override fun onError(code: Int, msg: String) {
            showToast(msg)
        }

        override fun onSuccess(success: Boolean) {
            showToast(ResourceUtils.getString(AppResources.StringRes.ng_delete_success))
            close()
        }
    }


    /**
     * The rate to edit comes from the list page as JSON; an unreadable one leaves an empty rate.
     */
    fun loadTaxRate(json: String) {
        taxRate = JsonUtils.fromJson(json, TaxRateTO::class.java) ?: TaxRateTO(null)
        taxRateLiveData.value = taxRate
    }

    /**
     * Sends whatever taxRate holds at call time. loadTaxRate must already have run for this to be
     * the loaded rate rather than the inherited default.
     */
    fun save() {
        NetworkManager.getService(TaxRateApi::class.java).saveTaxRate(taxRate)
            .compose(RxTransformer.handleResponse())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SaveCallback())
    }

    fun deleteTaxRate() {
        // The whole TaxRateTO is sent for deletion, not a separate id. Success and failure are
        // handled like save, except for the success message.
        NetworkManager.getService(TaxRateApi::class.java).deleteTaxRate(taxRate)
            .compose(RxTransformer.handleResponse())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DeleteCallback())
    }
}
