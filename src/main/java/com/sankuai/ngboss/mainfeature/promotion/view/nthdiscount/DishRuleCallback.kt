/*
 * Applies the counting mode picked on the wheel to the rule and redraws its row.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount

import android.app.Dialog
import com.sankuai.ngboss.mainfeature.promotion.model.BaseGoodsNthRuleTO
import com.sankuai.ngboss.mainfeature.promotion.view.goodsPackageDiscount.DishRuleAdapter
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener

/**
 * 菜品计数方式选定后写回规则（同一菜品为 1，否则为 0），并刷新该规则行
 */
class DishRuleCallback(
    private val item: NthDiscountItem,
    private val holder: NthDiscountAdapter.NthDiscountViewHolder,
) : WheelDialogListener<Any?> {

    override fun onConfirm(selected: ArrayList<Any?>, dialog: Dialog) {
        dialog.dismiss()
        // An empty selection compares null with SAME_GOODS and so counts as not the same goods,
        // giving 0.
        val sameGoods = selected.firstOrNull() == DishRuleAdapter.SAME_GOODS
        (item as? BaseGoodsNthRuleTO)?.goodsRule = if (sameGoods) 1 else 0
        // The row is rebound even when item is not a BaseGoodsNthRuleTO and its rule was left
        // unchanged.
        holder.bind(item)
    }

    override fun onCancel() {}
}
