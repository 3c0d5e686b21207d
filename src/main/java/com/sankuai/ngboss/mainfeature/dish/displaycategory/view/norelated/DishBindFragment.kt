/*
 * Binds the dish ids passed in its arguments to a category picked on the inherited
 * DishCategoryPage. readArguments stores the ids and the entry flag. bindGoods packs them, the
 * display category code and the first selected code into one batch request for the view model.
 * observeBindResult reacts only to a true result: it shows a success toast, then pops the back
 * stack. relatedDishEnter decides which back stack name is popped.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view.norelated

import android.arch.lifecycle.Observer
import android.os.Handler
import android.support.v4.app.FragmentManager
import android.view.View
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.BatchBindGoodsRequestTo
import com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel.DishCategoryManageViewModel
import com.sankuai.ngboss.mainfeature.promotion.view.category.DishCategoryPage

open class DishBindFragment : DishCategoryPage() {
    companion object {
        /**
         * A null or false result does nothing, so the user stays on this page.
         */
        private fun onBindResult(fragment: DishBindFragment, isSucess: Boolean?) {
            if (BooleanUtils.booleanValue(isSucess, false)) {
                fragment.showToast(ResourceUtils.getString(R.string.ng_display_category_setting_success))
                // The pop is posted to the front of the current thread's queue, so it runs right
                // after this observer callback returns instead of inside it.
                Handler().postAtFrontOfQueue {
                    navigateBack(fragment)
                }
            }
        }

        // Pops the back stack up to the page that opened this flow
        private fun navigateBack(fragment: DishBindFragment) {
            (fragment.activity as PageHost?)?.hostFragmentManager?.popBackStackImmediate(if(fragment.relatedDishEnter){"key_related_dish_enter"} else{ "key_display_category_code"}, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    private var dishIds: List<Long> = ArrayList()
    private var relatedDishEnter = false

    override fun readArguments() {
        super.readArguments()
        val args = arguments
        // If the arguments or the array are missing, dishIds is an empty list, so an empty id list
        // is sent.
        dishIds = args?.getLongArray("key_dish_id_list")?.toList() ?: ArrayList()
        relatedDishEnter = arguments?.getBoolean("key_related_dish_enter", false) ?: false
    }

    override fun bindGoods(codes: List<Long>?) {
        val body = BatchBindGoodsRequestTo().apply {
            // A null display category code is sent as 0.
            categoryGroupCode = BooleanUtils.intValue(displayCategoryCode, 0)
            relSpuIds = dishIds
            // Only the first selected code is used; null codes leave categoryId null.
            categoryId = codes?.get(0)
        }
        (viewModel as DishCategoryManageViewModel).batchBindGoods(body)
    }

    override fun observeBindResult() {
        (viewModel as DishCategoryManageViewModel).bindGoodsResult.observe(this, Observer<Boolean> {
            onBindResult(this, it)
        })
    }

    override fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views once the view hierarchy is gone, so no stale View outlives it.
        clearViews()
    }

    private var viewCache = mutableMapOf<Int, View>()
}
