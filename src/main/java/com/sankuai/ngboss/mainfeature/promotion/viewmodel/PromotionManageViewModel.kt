package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.mainfeature.promotion.PromotionConfigHolder
import com.sankuai.ngboss.mainfeature.promotion.model.PromotionManageListTO
import com.sankuai.ngboss.mainfeature.promotion.model.PromotionManageRequest
import com.sankuai.ngboss.mainfeature.promotion.model.PromotionRepository
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.manage.PromotionManagePageTO

/**
 * The campaign list of one status tab: pages of campaigns queried with the tab's filters. A
 * refresh starts the list again; later pages are appended. The whole list so far is posted each
 * time, with the total count as text.
 */
class PromotionManageViewModel : BaseViewModel() {

    val campaignList = MutableLiveData<List<StoreCampaignTO>>()
    val totalCountText = MutableLiveData<String>()
    val loadFailed = MutableLiveData<Boolean>()
    var pageData = PromotionManagePageTO()

    private val repository = PromotionRepository()
    private val loaded = ArrayList<StoreCampaignTO>()
    /** The number of the last query sent: an answer to an earlier one comes too late and is dropped. */
    private var lastQuery = 0

    fun queryCampaigns(request: PromotionManageRequest, showLoading: Boolean, refresh: Boolean) {
        val query = ++lastQuery
        repository.queryCampaigns(request, object : ResponseCallback<PromotionManageListTO>(if (showLoading) this else null) {
            override fun onSuccess(data: PromotionManageListTO?) {
                if (query != lastQuery) {
                    return
                }
                if (refresh) {
                    loaded.clear()
                }
                loaded.addAll(data?.campaigns ?: emptyList())
                pageData = data?.page ?: PromotionManagePageTO(request.pageNo, request.pageSize, loaded.size)
                loadFailed.value = false
                totalCountText.value = pageData.totalCount.toString()
                campaignList.value = ArrayList(loaded)
            }

            override fun onFailure(code: Int, message: String?) {
                if (query != lastQuery) {
                    return
                }
                showToast(message)
                loadFailed.value = true
            }
        })
    }

    /** Fetches the store's business mode, which the campaign editors read. */
    fun loadConfig() {
        PromotionConfigHolder.get()
    }

    /** Forgets the paging of the last query, as the list is about to load again. */
    fun loadData() {
        pageData = PromotionManagePageTO()
    }
}
