/*
 * Handles the reply to a display-category save from the create-or-edit screen. On success it shows
 * the saved toast and posts false to saveResult, the same signal SaveWithFlagCallback sends when
 * built with false, and on failure it only toasts the message.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel

import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse

class SaveCallback(private val viewModel: DisplayCategoryCreateOrEditViewModel) : ResponseCallback<BooleanApiResponse>(viewModel) {

    override fun onSuccess(t: BooleanApiResponse) {
        viewModel.showToast(ResourceUtils.getString(R.string.ng_save_success))
        viewModel.saveResult.setValue(false)
    }

    override fun onFailure(status: Int, msg: String) {
        viewModel.showToast(msg)
    }
}
