package com.sankuai.ngboss.mainfeature.dish.timeinterval.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource
import com.sankuai.ngboss.mainfeature.dish.model.bean.SpuTO
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MenuDishApi
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeIntervalDishItem
import com.sankuai.ngboss.mainfeature.dish.viewmodel.TimeIntervalMenuModifyViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The dishes of a time menu whose prices are being edited, and the dish library's prices fetched
 * to sync them. The price checks are the menu page's.
 */
class MenuDishListViewModel : TimeIntervalMenuModifyViewModel() {

    val dishes = MutableLiveData<MutableList<TimeIntervalDishItem>>()

    val spus = MutableLiveData<List<SpuTO>>()

    /** The page starts from the dishes it was handed; with none it shows an empty list. */
    fun loadDishes() {
        if (dishes.value == null) {
            dishes.value = ArrayList()
        }
    }

    fun loadSpuPrices(spuIds: List<Long>) {
        NetworkManager.getService(MenuDishApi::class.java).querySpuPrices(spuIds.joinToString(","))
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<List<SpuTO>>(this) {
                override fun onSuccess(data: List<SpuTO>?) {
                    spus.value = data ?: emptyList()
                }

                override fun onFailure(code: Int, message: String?) {
                    showToast(message)
                }
            })
    }

    /** True (with a toast) when a dish's prices can't be saved. */
    fun checkConflict(items: List<TimeIntervalDishItem>): Boolean = hasInvalidPrice(items)

    /** The dish picker's settings: the dishes already in the menu are left out. */
    fun toDataSource(items: List<TimeIntervalDishItem>): DishDataSource {
        val ids = items.map { it.spuId }
        return object : DishDataSource {
            override fun getFilterGoodIds(): List<Long> = ids
        }
    }
}
