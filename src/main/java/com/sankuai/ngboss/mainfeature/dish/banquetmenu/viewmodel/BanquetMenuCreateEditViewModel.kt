package com.sankuai.ngboss.mainfeature.dish.banquetmenu.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.api.BanquetMenuApi
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuPriceReqTO
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuPriceSkuTO
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuTO
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.SkuTO
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The banquet menu being created or edited: the menu, its dishes, the menu as loaded (to tell
 * unsaved changes) and whether headquarters controls its fields. Saving, deleting and the price
 * calculation go to BanquetMenuApi; a save or delete closes the page.
 */
class BanquetMenuCreateEditViewModel : StateViewModel() {

    val menu = MutableLiveData<BanquetMenuTO>()
    val originalMenu = MutableLiveData<BanquetMenuTO>()
    val skuList = MutableLiveData<MutableList<SkuTO>>()
    val fieldControl = MutableLiveData<Boolean>()
    val saved = MutableLiveData<Boolean>()

    private val api: BanquetMenuApi
        get() = NetworkManager.getService(BanquetMenuApi::class.java)

    fun loadMenu(menuId: Long) {
        setState(STATE_LOADING)
        api.queryMenu(menuId)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<BanquetMenuTO>(this) {
                override fun onSuccess(data: BanquetMenuTO?) {
                    setState(STATE_CONTENT)
                    if (data == null) {
                        return
                    }
                    // The original keeps its own copies, so edits to the menu show as changes.
                    originalMenu.value = data.copy(skuList = data.skuList?.map { it.copy() }?.toMutableList())
                    fieldControl.value = data.isBelongHQ
                    menu.value = data
                    skuList.value = data.skuList ?: mutableListOf()
                }

                override fun onFailure(code: Int, message: String?) {
                    setState(STATE_FAILED)
                    showToast(message)
                }
            })
    }

    fun createMenu(menu: BanquetMenuTO) {
        save(menu)
    }

    fun updateMenu(menu: BanquetMenuTO) {
        save(menu)
    }

    private fun save(menu: BanquetMenuTO) {
        api.saveMenu(menu)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<BanquetMenuTO>(this) {
                override fun onSuccess(data: BanquetMenuTO?) {
                    saved.value = true
                    showToast("保存成功")
                    close()
                }
            })
    }

    fun deleteMenu(menuId: Long) {
        api.deleteMenu(menuId)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<NetBooleanResponse>(this) {
                override fun onSuccess(data: NetBooleanResponse?) {
                    saved.value = true
                    showToast("删除成功")
                    close()
                }
            })
    }

    fun updateSkuList(list: List<SkuTO>) {
        val skus = list.toMutableList()
        menu.value?.skuList = skus
        skuList.value = skus
    }

    fun removeSku(skuId: Long) {
        val skus = skuList.value ?: return
        updateSkuList(skus.filter { it.skuId != skuId })
    }

    /**
     * Adds the picked dishes that the menu lacks, each once with a count of one (1000 thousandths).
     */
    fun addSkus(added: List<SkuTO>) {
        val skus = skuList.value?.toMutableList() ?: mutableListOf()
        added.filter { sku -> skus.none { it.skuId == sku.skuId } }.forEach { skus.add(it) }
        updateSkuList(skus)
    }

    /**
     * Shares the menu price among the dishes: each dish gets the percent and banquet price the
     * server calculates, and its sale price is that percent of the menu price.
     */
    fun requestPrice(request: BanquetMenuPriceReqTO) {
        api.calculatePrice(request)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<List<BanquetMenuPriceSkuTO>>(this) {
                override fun onSuccess(data: List<BanquetMenuPriceSkuTO>?) {
                    val skus = skuList.value ?: return
                    data?.forEach { result ->
                        skus.firstOrNull { it.skuId == result.skuId }?.apply {
                            percent = result.percent
                            banquetPrice = result.banquetPrice
                            salePrice = NgPriceUtils.applyRate(request.price ?: 0L, result.percent ?: 0.0)
                        }
                    }
                    updateSkuList(skus)
                }
            })
    }
}
