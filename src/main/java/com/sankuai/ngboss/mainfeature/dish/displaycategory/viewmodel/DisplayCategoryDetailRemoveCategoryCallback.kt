/*
 * Turns the server reply to a delete call from the display-category detail screen into view model
 * signals. A successful reply is sorted by its code into either a removeResult update or a toast
 * of its description, and a failed call only shows its message.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel

import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.RemoveCategoryResultTO

/**
 * 调用删除展示分类
 */
class DisplayCategoryDetailRemoveCategoryCallback(private val viewModel: DisplayCategoryDetailViewModel) : ResponseCallback<RemoveCategoryResultTO>(viewModel) {

    override fun onSuccess(t: RemoveCategoryResultTO?) {
        if (t != null) {
            // A code of 0 posts null here and still runs the chain below, so a non-empty
            // description is also toasted.
            if (t.code == 0) {
                viewModel.removeResult.setValue(null)
            }
            // Only code 28801 passes the whole result on to removeResult observers.
            if (t.code == 28801) {
                viewModel.removeResult.setValue(t)
            } else if (t.code == 28800) {
                viewModel.showToast(t.description)
            } else if (StringUtils.isNotEmpty(t.description)) {
              viewModel.showToast(t.description)
            } else {
                viewModel.removeResult.setValue(null)
            }
        } else {
            viewModel.removeResult.setValue(null)
        }
    }

    override fun onFailure(status: Int, msg: String) {
        viewModel.showToast(msg)
    }
}
