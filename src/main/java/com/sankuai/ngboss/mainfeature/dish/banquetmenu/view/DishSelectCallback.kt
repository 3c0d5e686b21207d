/*
 * Receives the dishes the picker confirmed, turns each DishItemVO into a SkuTO, hands them to the
 * edit fragment's view model and then closes the picker.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetmenu.view

import android.arch.lifecycle.ViewModelProviders
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.SkuTO
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.viewmodel.BanquetMenuCreateEditViewModel
import com.sankuai.ngboss.mainfeature.dish.dishselect.DishSelectFragment
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishselect.DishSelectListener
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO

/**
 * What the dish picker confirmed for a banquet menu: each picked dish joins the menu (once, with a
 * count of one) and the picker closes.
 */
class DishSelectCallback(
    private val picker: DishSelectFragment,
    private val editFragment: BanquetMenuEditFragment
) : DishSelectListener {

    override fun onDishSelected(dishItemVOs: List<DishItemVO>) {
        // The view model is scoped to the edit fragment, so this is the instance that fragment
        // already holds, not a new one.
        val viewModel = ViewModelProviders.of(editFragment).get(BanquetMenuCreateEditViewModel::class.java)
        viewModel.addSkus(dishItemVOs.map { dish ->
            SkuTO(
                skuId = dish.skuId,
                name = dish.name,
                spec = dish.specName,
                unit = dish.unitName,
                count = 1000L,
                price = dish.price,
                canWeight = dish.canWeight,
                saleStatus = dish.saleStatus
            )
        })
        // Runs after addSkus, so the dishes are in the menu before the picker goes away.
        picker.finishPage()
    }
}
