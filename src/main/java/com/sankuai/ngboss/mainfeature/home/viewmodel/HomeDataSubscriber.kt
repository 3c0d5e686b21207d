/*
 * Receives the card list that LBHomeViewModel.loadLayout produces. After the base class releases
 * its share of the loading count, it writes the loading flag and then either the cards or the
 * error message into the view model's LiveData.
 */
package com.sankuai.ngboss.mainfeature.home.viewmodel

class HomeDataSubscriber(showLoading: Boolean, private val model: LBHomeViewModel)
    : LBHomeViewModel.LoadingSubscriber<List<Any>>(showLoading, model) {
    override fun onSuccess(data: List<Any>) {
        super.onSuccess(data)
        model.getLoadingLiveData().setValue(false)
        model.getCardsLiveData().setValue(data)
    }

    override fun onFailure(code: Int, msg: String) {
        super.onFailure(code, msg)
        model.getLoadingLiveData().setValue(true)
        model.getErrorLiveData().setValue(msg)
    }
}
