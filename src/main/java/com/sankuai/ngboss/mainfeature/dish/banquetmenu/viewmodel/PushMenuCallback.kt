/*
 * Fills the banquet menu push adapter from a server response and reports failures through the
 * owning view model.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetmenu.viewmodel

import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.PushBanquetMenuList

class PushMenuCallback(private val model: BanquetMenuPushViewModel) : ResponseCallback<PushBanquetMenuList?>(model) {
    override fun onSuccess(response: PushBanquetMenuList?) {
        response?.run {
            // Typed as Any so the menu entries and the trailing text row share one list; a null or
            // empty items field leaves it empty, which clears the adapter, while three items give
            // four rows.
            val itemList = ArrayList<Any>()
            items?.let {
                if (it.isNotEmpty()) {  // 无数据指这里是空
                    itemList.addAll(it)
                    // 有数据时在末尾追加没有更多的提示
                    itemList.add(ResourceUtils.getString(R.string.ng_no_more))
                }
            }
            model.menuAdapter.items = itemList
            model.menuAdapter.notifyDataSetChanged()
        }
    }

    override fun onError(code: Int, errorMessage: String?) {
        model.showToast(errorMessage)
        model.loadingState = 2
    }
}
