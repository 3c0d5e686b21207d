/*
 * Loads one home page card's data. It chooses between two repository calls depending on whether
 * the current merchant is headquarters. The result arrives through the supplied callback.
 */
package com.sankuai.ngboss.mainfeature.main.home.usecase

import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.mainfeature.main.home.model.HomeRepository
import com.sankuai.ngboss.mainfeature.main.home.model.to.Component
import com.sankuai.ngboss.mainfeature.main.poiselector.PoiSelectorStore

class FetchHomeComponentsUseCase(
    private val repository: HomeRepository
) {

    fun fetchComponents(
        type: Int,
        ids: List<Int>?,
        poiId: Int?,
        startDate: Long?,
        endDate: Long?,
        sortType: Int?,
        pageNo: Int?,
        pageSize: Int?,
        dateRangeType: Int?,
        slotType: Int?,
        showTouchPoiTip: Int?,
        dataSource: Int?,
        callback: ResponseCallback<Component>
    ) {
        // A null merchant falls to the else branch, because the safe call makes the comparison
        // false. Headquarters requests put the store selection query from PoiSelectorStore in the
        // fifth argument.
        if (RuntimeEnv.getInstance().getCurrentMerchant()?.isHQ() == true) {
            //总部用此方法加载
            repository.loadNewCardData(
                type, poiId, startDate, endDate, PoiSelectorStore.buildQueryJson(),
                ids, sortType, pageNo, pageSize, dateRangeType, slotType, showTouchPoiTip, dataSource, callback
            )
        } else {
            // Every other argument passes through unchanged. Only the selector query slot is null
            // here.
            repository.loadCardData(
                type, poiId, startDate, endDate, null,
                ids, sortType, pageNo, pageSize, dateRangeType, slotType, showTouchPoiTip, dataSource, callback
            )
        }
    }
}
