/*
 * Fills the table picker: loadTables fetches every area with its tables and drives the page state.
 * Empty, content and failed each map to one outcome of the single request.
 */
package com.sankuai.ngboss.mainfeature.table.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.table.tables.model.TableRepository
import com.sankuai.ngboss.mainfeature.table.tables.model.response.CombineAreaTableTO

/**
 * The table picker's data: every area with its tables.
 */
class TableSelectViewModel : StateViewModel() {

    private val tableRepository = TableRepository()

    val areaTables = MutableLiveData<List<CombineAreaTableTO.AreaTablesTO>>()

    fun loadTables() {
        tableRepository.queryAreaTables(object : ResponseCallback<CombineAreaTableTO>(this) {
            override fun onSuccess(data: CombineAreaTableTO?) {
                val areas = data?.areaTables
                // Covers a null body, a null list and an empty list. In each case areaTables is
                // left unchanged and only the empty state shows.
                if (areas.isNullOrEmpty()) {
                    setStatus(STATE_EMPTY)
                    return
                }
                // The status is set before the value, so observers switch to content first and
                // then receive the areas.
                setStatus(STATE_CONTENT)
                areaTables.value = areas
            }

            override fun onFailure(code: Int, message: String?) {
                showToast(message)
                // The list is left as it was; only the status and toast change.
                setStatus(STATE_FAILED)
            }
        })
    }
}
