/*
 * Builds the two rows of the tag entrance page from one fetch of tags with no tag type filter.
 * Each row's rank is the number of fetched tags that carry its type code. The rows go out through
 * tagListLiveData as a fresh two-item list.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishTagType
import com.sankuai.ngboss.mainfeature.dish.parameters.model.api.DishParamsApi
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishParamListItemTO
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.SalesTagVO
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The tag kinds of the tag entrance page: sales tags and statistic tags, in that order, each with
 * the number of the store's tags of its kind (rank, shown as "N个").
 */
class DishTagViewModel : BaseViewModel() {

    val tagListLiveData = MutableLiveData<ArrayList<SalesTagVO>>()

    fun loadTagList() {
        // No loading state is set here. On failure only a toast shows, and tagListLiveData keeps
        // its last value.
        NetworkManager.getService(DishParamsApi::class.java).list("tag", null)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<List<DishParamListItemTO>>(this) {
                override fun onSuccess(data: List<DishParamListItemTO>?) {
                    showTagTypes(data ?: emptyList())
                }

                override fun onFailure(code: Int, message: String?) {
                    showToast(message)
                }
            })
    }

    /**
     * Counts are made on the client from the tag type codes. Example: fetched tags with types
     * sales, sales, statistic give ranks 2 and 1. Tags with any other code count toward neither
     * row, and an empty or null answer gives both rows rank 0.
     */
    private fun showTagTypes(tags: List<DishParamListItemTO>) {
        val sales = SalesTagVO().apply {
            salesTagType = DishTagType.SALES_TAG.code
            label = "销售标签"
            description = "顾客点餐时可见，如招牌、新品、辣"
            rank = tags.count { it.tagType == DishTagType.SALES_TAG.code }
        }
        val statistic = SalesTagVO().apply {
            salesTagType = DishTagType.STATISTIC_TAG.code
            label = "统计标签"
            description = "用于报表中按标签统计菜品销售"
            rank = tags.count { it.tagType == DishTagType.STATISTIC_TAG.code }
        }
        tagListLiveData.value = arrayListOf(sales, statistic)
    }
}
