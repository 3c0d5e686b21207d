package com.sankuai.ngboss.mainfeature.dish.parameters.ui

import com.sankuai.ngboss.mainfeature.dish.otherprice.multidish.MultiPriceView
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO

/**
 * The delete tap of a linked dish's price row: the dish leaves the spec page's list.
 */
class PriceDeleteListener(
    private val binder: LinkDishPriceBinder,
    private val item: ParamsLinkDishVO,
    private val position: Int
) : MultiPriceView.GarbageClickListener {

    override fun onGarbageClick() {
        binder.params?.onlyDelSkuRelation(item, position)
    }
}
