package com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishTagType
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.SalesTagVO

/**
 * The tag kinds of the tag entrance page: sales tags and statistic tags, in that order.
 */
class DishTagViewModel : BaseViewModel() {

    val tagListLiveData = MutableLiveData<ArrayList<SalesTagVO>>()

    fun loadTagList() {
        val sales = SalesTagVO().apply {
            salesTagType = DishTagType.SALES_TAG.code
            label = "销售标签"
            description = "顾客点餐时可见，如招牌、新品、辣"
            rank = 1
        }
        val statistic = SalesTagVO().apply {
            salesTagType = DishTagType.STATISTIC_TAG.code
            label = "统计标签"
            description = "用于报表中按标签统计菜品销售"
            rank = 2
        }
        tagListLiveData.value = arrayListOf(sales, statistic)
    }
}
