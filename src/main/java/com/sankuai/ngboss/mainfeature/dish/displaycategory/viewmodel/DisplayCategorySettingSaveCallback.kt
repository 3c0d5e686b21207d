/*
 * Handles the reply to a display-category settings save. Any successful reply, whatever its
 * boolean body, shows the saved toast and closes the screen, while a failure only toasts its
 * message and leaves the screen open.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel

import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse

class DisplayCategorySettingSaveCallback(private val viewModel: DisplayCategorySettingViewModel) : ResponseCallback<BooleanApiResponse>(viewModel) {

    override fun onSuccess(t: BooleanApiResponse) {
        viewModel.showToast(ResourceUtils.getString(R.string.ng_save_success))
        viewModel.close()
    }

    override fun onFailure(status: Int, msg: String) {
        viewModel.showToast(msg)
    }
}
