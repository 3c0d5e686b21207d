/*
 * Supply-chain card state built on BusinessCardVO, which starts in the LOADING view state unless
 * another is given. It keeps the selected supply centers, from which HomeViewModel.queryCard takes
 * the org ids to send, and builds a label summarizing the selection.
 */
package com.sankuai.ngboss.mainfeature.main.home.viewmodel

import com.sankuai.ngboss.mainfeature.main.home.model.to.Component
import com.sankuai.ngboss.mainfeature.main.home.model.to.SupplyChainCenterTO
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.HomeViewStates

class SupplyCardVO(component: Component, viewState: HomeViewStates.ViewState? = HomeViewStates.ViewState.LOADING) : BusinessCardVO(component, viewState) {

    var allSelectedOrgs: List<SupplyChainCenterTO>? = null
    var preMerchantNo: String? = null

    /**
     * Null when nothing is held; centers without an orgId are dropped, so the list can be shorter
     * than allSelectedOrgs.
     */
    fun getAllSelectedOrgId(): List<Int>? {
        return allSelectedOrgs?.mapNotNull { it.orgId }
    }

    /**
     * Example: none or null gives "全部", and one center named A gives A. Three centers with A first
     * give A等3个, and a null name becomes empty.
     */
    fun getSupplyCenterName(): String {
        return when (allSelectedOrgs?.size) {
            null, 0 -> "全部"
            1 -> allSelectedOrgs?.getOrNull(0)?.orgName.orEmpty()
            else -> "${allSelectedOrgs?.getOrNull(0)?.orgName.orEmpty()}等${allSelectedOrgs?.size}个"
        }
    }
}
