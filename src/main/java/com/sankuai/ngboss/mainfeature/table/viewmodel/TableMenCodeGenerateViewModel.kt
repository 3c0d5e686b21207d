package com.sankuai.ngboss.mainfeature.table.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel

/**
 * Generates sequential mnemonic codes: one per selected table, counting up from the start number.
 */
class TableMenCodeGenerateViewModel : StateViewModel() {

    val tableNoList = MutableLiveData<List<Int>>()

    fun generateTableNo(startNo: Int, tableCount: Int) {
        tableNoList.value = (0 until tableCount).map { startNo + it }
    }
}
