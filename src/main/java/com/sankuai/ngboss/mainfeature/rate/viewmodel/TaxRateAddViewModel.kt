/*
 * Saves a new tax rate held in the inherited taxRate field, then either keeps the page open or
 * closes it. save sends taxRate to TaxRateApi.saveTaxRate, handles the reply on the main thread
 * and hands it to a SaveCallback built with the caller's flag. On success that flag chooses
 * between firing saveSuccessLiveData and calling close(). resetTaxRate replaces taxRate with a
 * fresh TaxRateTO and republishes it through taxRateLiveData.
 */
package com.sankuai.ngboss.mainfeature.rate.viewmodel

import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.ui.viewmodel.SingleLiveEvent
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.mainfeature.rate.api.TaxRateApi
import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTO
import io.reactivex.android.schedulers.AndroidSchedulers

class TaxRateAddViewModel : TaxRateViewModel() {

    /**
     * True after a save-and-continue: the page then starts a new rate.
     */
    val saveSuccessLiveData = SingleLiveEvent<Boolean>()

    /**
     * A new callback is built for each save, so its flag belongs to that request alone. On error
     * the server message is toasted and nothing else changes.
     */
    private inner class SaveCallback constructor(private val finishWithResult: Boolean) : ResponseCallback<Boolean>(this@TaxRateAddViewModel) {

        override fun onError(code: Int, msg: String?) {
            showToast(msg)
        }

        override fun onSuccess(success: Boolean) {
            showToast(ResourceUtils.getString(AppResources.StringRes.ng_save_success))
            if (finishWithResult) {
                saveSuccessLiveData.value = true
            } else {
                close()
            }
        }
    }


    fun save(finishWithResult: Boolean) {
        NetworkManager.getService(TaxRateApi::class.java).saveTaxRate(taxRate)
            .compose(RxTransformer.handleResponse())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SaveCallback(finishWithResult))
    }

    /**
     * Starts a new, empty rate after a save-and-continue.
     */
    fun resetTaxRate() {
        taxRate = TaxRateTO(null)
        taxRateLiveData.value = taxRate
    }
}
