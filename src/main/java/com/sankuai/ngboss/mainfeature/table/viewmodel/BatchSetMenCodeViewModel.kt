/*
 * Sends the chosen mnemonic codes for several tables in one request. Acceptance posts true to
 * submitResult. Any other successful response marks the conflicting tables and toasts. A transport
 * or server failure only toasts.
 */
package com.sankuai.ngboss.mainfeature.table.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.table.model.BatchSetTableNoRequestTO
import com.sankuai.ngboss.mainfeature.table.model.BatchSetTableNoResponseTO
import com.sankuai.ngboss.mainfeature.table.tables.model.TableRepository

/**
 * Batch-set table mnemonic codes: the generated codes (by table order), the tables whose codes
 * conflict, and whether the save went through.
 */
class BatchSetMenCodeViewModel : StateViewModel() {

    private val tableRepository = TableRepository()

    val tableNoList = MutableLiveData<List<Int>?>()

    /**
     * Ids of the tables whose codes clash, for the page to flag.
     */
    val conflictTableIds = MutableLiveData<List<Int>>()

    /**
     * Only ever posted true here; refusals go through conflictTableIds instead.
     */
    val submitResult = MutableLiveData<Boolean>()

    fun batchSetTableNo(request: BatchSetTableNoRequestTO) {
        tableRepository.batchSetTableNo(request, object : ResponseCallback<BatchSetTableNoResponseTO>(this) {
            override fun onSuccess(data: BatchSetTableNoResponseTO?) {
                // A null body, a null result and false all take the else branch.
                if (data?.result == true) {
                    submitResult.value = true
                } else {
                    // Falls back to an empty list, so observers never get null even when the
                    // server gives no ids.
                    conflictTableIds.value = data?.conflictTableIds ?: emptyList()
                    showToast("助记码重复，请修改后再提交")
                }
            }

            // Posts to neither LiveData, so the page's state is left as it was.
            override fun onFailure(code: Int, message: String?) {
                showToast(message)
            }
        })
    }
}
