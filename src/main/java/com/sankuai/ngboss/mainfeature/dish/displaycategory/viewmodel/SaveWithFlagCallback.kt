/*
 * Handles a save reply from the create-or-edit screen like the plain save callback, except that on
 * success it posts the flag given at construction to saveResult, letting the caller pick what
 * observers receive. A failure only toasts its message.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel

import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse

class SaveWithFlagCallback(private val viewModel: DisplayCategoryCreateOrEditViewModel, private val flag: Boolean) : ResponseCallback<BooleanApiResponse>(viewModel) {

    override fun onSuccess(t: BooleanApiResponse) {
        viewModel.showToast(ResourceUtils.getString(R.string.ng_save_success))
        viewModel.saveResult.setValue(flag)
    }

    override fun onFailure(status: Int, msg: String) {
        viewModel.showToast(msg)
    }
}
