package com.sankuai.ngboss.mainfeature.table.tablearea.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.mainfeature.base.BusinessViewModel
import com.sankuai.ngboss.mainfeature.table.tablearea.model.BatchTableAreaAddConfigTO
import com.sankuai.ngboss.mainfeature.table.tablearea.model.BatchTableAreaConfigTO
import com.sankuai.ngboss.mainfeature.table.tablearea.model.TableAreaAllConfigTO
import com.sankuai.ngboss.mainfeature.table.tablearea.model.TableAreaConfigTO
import com.sankuai.ngboss.mainfeature.table.tablearea.model.TableAreaRepository
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse

/**
 * 新增/编辑桌台区域: what an area can be set to (allConfig), the chosen dish categories and price
 * type, and the saves. saveResult closes the page; batchSaveResult keeps it open for the next area.
 */
class TableAreaEditViewModel : BusinessViewModel() {

    private val areaRepository = TableAreaRepository()
    private var areaId = 0

    var allConfig: TableAreaAllConfigTO? = null
        private set

    val priceCode = MutableLiveData<Int>()
    val categoryIds = MutableLiveData<List<Long>>()
    val categoryChanged = MutableLiveData<Boolean>()
    val saveResult = MutableLiveData<Boolean>()
    val batchSaveResult = MutableLiveData<Boolean>()

    /** True once the settings are loaded, so the page may show and save them. */
    val actionState = MutableLiveData<Boolean>()

    /** The store sells dish categories per area. */
    val showCategory: Boolean
        get() = !allConfig?.categoryConfig.isNullOrEmpty()

    /** The store has price types to choose from. */
    val showPrice: Boolean
        get() = !allConfig?.priceConfigTO?.priceCategoryList.isNullOrEmpty()

    fun loadArea(areaId: Int) {
        this.areaId = areaId
        areaRepository.queryAreaConfig(areaId, object : ResponseCallback<TableAreaAllConfigTO>(this) {
            override fun onSuccess(data: TableAreaAllConfigTO?) {
                allConfig = data
                val current = data?.tableAreaConfig
                // Back from the category page the page loads again: what the user chose stays.
                if (categoryIds.value == null) {
                    categoryIds.value = current?.categoryIdList ?: ArrayList()
                    priceCode.value = current?.priceCategoryCode
                        ?: data?.priceConfigTO?.priceCategoryList?.firstOrNull()?.code
                }
                setStatus(1)
                actionState.value = true
            }

            override fun onFailure(code: Int, message: String?) {
                showToast(message)
                setStatus(2)
                actionState.value = false
            }
        })
    }

    fun refresh() {
        loadArea(areaId)
    }

    /** "全部" when every category on sale is chosen, else the number chosen. */
    fun categoryText(enable: List<TableAreaAllConfigTO.CategoryConfigTO>, selected: List<Long>): String {
        val chosen = categoryIdsFor(enable, selected)
        return when {
            chosen.isEmpty() -> ""
            chosen.size == enable.size -> "全部"
            else -> "已选${chosen.size}个分类"
        }
    }

    /** The chosen ids that are still on sale. */
    fun categoryIdsFor(enable: List<TableAreaAllConfigTO.CategoryConfigTO>, selected: List<Long>): List<Long> {
        val onSale = enable.map { it.categoryId }.toSet()
        return selected.filter { it in onSale }
    }

    fun resolveCategories(enable: List<TableAreaAllConfigTO.CategoryConfigTO>, selected: List<Long>): List<Long> {
        categoryChanged.value = true
        return categoryIdsFor(enable, selected)
    }

    fun priceText(code: Int, prices: List<TableAreaAllConfigTO.MultiPriceConfigTO>): String {
        return prices.firstOrNull { it.code == code }?.name ?: ""
    }

    fun saveTableArea(config: TableAreaConfigTO) {
        areaRepository.updateTableArea(config, ResultCallback(saveResult))
    }

    fun saveBatchTableArea(config: BatchTableAreaConfigTO) {
        areaRepository.batchUpdateTableAreas(config, ResultCallback(saveResult))
    }

    fun addTableAreas(config: BatchTableAreaAddConfigTO) {
        areaRepository.addTableAreas(config, ResultCallback(saveResult))
    }

    fun addTableAreasAndContinue(config: BatchTableAreaAddConfigTO) {
        areaRepository.addTableAreas(config, ResultCallback(batchSaveResult))
    }

    /** A deleted area closes the page as a save does. */
    fun deleteArea(areaId: Int) {
        areaRepository.deleteTableArea(areaId, ResultCallback(saveResult))
    }

    private inner class ResultCallback(private val result: MutableLiveData<Boolean>) :
        ResponseCallback<BooleanApiResponse>(this@TableAreaEditViewModel) {
        override fun onSuccess(data: BooleanApiResponse?) {
            result.value = data?.isResult == true
        }

        override fun onFailure(code: Int, message: String?) {
            showToast(message)
        }
    }
}
