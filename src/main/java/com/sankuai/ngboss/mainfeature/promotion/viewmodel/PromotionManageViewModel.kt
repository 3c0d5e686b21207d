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
    /** The number of the last query sent. */
    private var lastQuery = 0
    /**
     * The number of the last refresh sent: an answer to a query sent before it comes too late and
     * is dropped. A later page continues the refresh last sent before it.
     */
    private var lastRefresh = 0
    /** The number of the refresh whose answer the list starts with, and the last page in the list. */
    private var shownRefresh = 0
    private var shownPage = 0

    fun queryCampaigns(request: PromotionManageRequest, showLoading: Boolean, refresh: Boolean) {
        val query = ++lastQuery
        if (refresh) {
            lastRefresh = query
        }
        val list = lastRefresh
        repository.queryCampaigns(request, object : ResponseCallback<PromotionManageListTO>(if (showLoading) this else null) {
            override fun onSuccess(data: PromotionManageListTO?) {
                // A later page is appended only to the list of the refresh sent before it, once that
                // refresh's answer shows, and only as the page after the last one in the list.
                if (list != lastRefresh || !refresh && (list != shownRefresh || request.pageNo != shownPage + 1)) {
                    return
                }
                if (refresh) {
                    loaded.clear()
                    shownRefresh = query
                }
                shownPage = request.pageNo
                loaded.addAll(data?.campaigns ?: emptyList())
                pageData = data?.page ?: PromotionManagePageTO(request.pageNo, request.pageSize, loaded.size)
                loadFailed.value = false
                totalCountText.value = pageData.totalCount.toString()
                campaignList.value = ArrayList(loaded)
            }

            override fun onFailure(code: Int, message: String?) {
                if (list != lastRefresh) {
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
