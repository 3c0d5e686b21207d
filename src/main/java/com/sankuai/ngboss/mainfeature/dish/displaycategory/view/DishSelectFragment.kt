/*
 * Lets the user pick dishes from a batch dish list and opens NoRelatedDishFragment with the picked
 * dishes' spu ids. The entry flag and category code are read from the fragment arguments, then
 * passed on unchanged. The confirm button's listener builds the outgoing Bundle.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.mainfeature.dish.batch.view.BaseBatchDishFragment
import com.sankuai.ngboss.mainfeature.dish.batch.view.BatchDishAdapter
import com.sankuai.ngboss.mainfeature.dish.displaycategory.view.norelated.NoRelatedDishFragment
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource

class DishSelectFragment:BaseBatchDishFragment() {


    private var relatedDishEnter: Boolean = false
    private var categoryCode: Int? = null


    override fun createDataSource(): DishDataSource {
        // The adapter doubles as the data source, so this cast throws unless DishSelectAdapter
        // implements DishDataSource.
        return createDishAdapter() as DishDataSource
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        super.onInitBusinessView(inflater, container)
        // A missing arguments bundle or key both give false.
        relatedDishEnter = arguments?.getBoolean("key_related_dish_enter", false)?:false
        // categoryCode stays null only when there are no arguments; a missing key yields 0.
        categoryCode = arguments?.getInt("key_display_category_code", 0)
        mCommonBinding.btnConfirm.setOnClickListener {
            val selectDishItemVOs = getSelectedDishes()
            // An empty selection only shows a toast and keeps the user on this page.
            if (CollectionUtils.isEmpty(selectDishItemVOs)) {
                showToast(ResourceUtils.getString(R.string.ng_please_select_dish))
                return@setOnClickListener
            }
            // Copies the spu ids in selection order into a primitive array, which is what
            // putLongArray needs; three picked dishes give an array of length 3.
            val spuIds = LongArray(selectDishItemVOs.size)
            for (index in spuIds.indices) {
                spuIds[index] = selectDishItemVOs[index].spuId
            }

            val bundle = Bundle()
            bundle.putBoolean("KEY_CONFIG_SINGLE", true)
            bundle.putInt("key_display_category_code", BooleanUtils.valueOrDefault(categoryCode,0))
            bundle.putLongArray("key_dish_id_list", spuIds)
            bundle.putBoolean("key_related_dish_enter", relatedDishEnter)
            startPage(NoRelatedDishFragment::class.java, bundle)
        }

        return mCommonBinding.root
    }

    
    fun createDishAdapter(): BatchDishAdapter {
        return DishSelectAdapter()
    }


}
