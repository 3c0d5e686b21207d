/*
 * Turns a workbench payload into the flat first-level menu list. Each value put into menuLiveData
 * makes menuItemsLiveData recompute through buildMenuItems. That function gives null for a null
 * payload; otherwise it gives the account layout detail, if present, followed by every category of
 * the optional layout's component.
 */
package com.sankuai.ngboss.mainfeature.main.workbench.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations

import com.sankuai.ngboss.mainfeature.base.BusinessViewModel
import com.sankuai.ngboss.mainfeature.main.workbench.model.WorkBenchTO
import com.sankuai.ngboss.mainfeature.main.workbench.model.WorkbenchModel

/**
 * 工作台 viewModel
 */
class WorkBenchViewModel : BusinessViewModel() {
    /**
     * Source of the mapped menu list. A null value here makes the mapped list null rather than
     * empty.
     */
    private val menuLiveData = MutableLiveData<WorkBenchTO?>()

    //一级菜单列表
    val menuItemsLiveData: LiveData<List<Any>?> = Transformations.map(menuLiveData) musItems@{
        return@musItems buildMenuItems(it)
    }

    init {
        setWorkbench(WorkbenchModel())
    }

    companion object {
        /**
         * 构造一级菜单列表
         */
        private fun buildMenuItems(to: WorkBenchTO?): List<Any>? {
            if (to == null) {
                return null
            }

            // The list mixes types: the account detail comes first, then category objects, so
            // consumers must tell rows apart by type. A non-null payload with neither part yields
            // an empty list, not null.
            var items = ArrayList<Any>()
            val pld = to.getAccountLayoutDetail()
            if (pld != null) {
                items.add(pld)
            }

            val ld = to.getOptionalLayoutDetail()
            if (ld != null) {
                val component = ld.getComponent()
                if (component != null) {
                    val categories = component.getCategories()
                    if (categories != null) {
                        items.addAll(categories)
                    }
                }
            }

            return items
        }

    }
}
