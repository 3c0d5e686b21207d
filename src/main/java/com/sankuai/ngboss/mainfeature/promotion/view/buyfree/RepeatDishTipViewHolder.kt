/*
 * Shows a tip row's title and, when the item allows, its content block. Tapping the icon opens a
 * message dialog with a fixed explanation. The click is wired once in init, so it works for
 * whatever item the holder is bound to later.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.buyfree

import android.app.Dialog
import android.support.v7.widget.RecyclerView
import android.view.View
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.dialog.MessageDialog
import com.sankuai.ngboss.databinding.PromotionRuleDetailListHeaderItemBinding
import com.sankuai.ngboss.mainfeature.promotion.model.RepeatDishTipItem

class RepeatDishTipViewHolder(private val binding : PromotionRuleDetailListHeaderItemBinding)
    : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.iconView.setOnClickListener { showTipDialog(it) }
    }

    /**
     * The dialog text explains how buy-free counts apply to weighed dishes, and its single button
     * closes the dialog it belongs to.
     */
    private fun showTipDialog(it: View) {
        MessageDialog.builder()
                .setButtonText(binding.root.context.getString(R.string.ng_i_know))
                .setButtonListener { dismissDialog(it) }
                .setMessage("称重菜的买赠数量为称重菜的重量，例如：称重菜单位为公斤，设置买2赠1为“买2公斤送1公斤”，如需设置买1斤送半斤，请将半斤的赠品设置为一个普通菜品")
                .build(binding.root.context)
                .show()
    }

    private fun dismissDialog(it: Dialog) {
        it.dismiss()
    }

    fun bindRepeatDish(item: RepeatDishTipItem) {
        binding.titleView.text = item.title
        // GONE rather than INVISIBLE, so hidden content takes up no space in the row.
        binding.contentLayout.visibility = if (item.contentVisible) View.VISIBLE else View.GONE
    }
}
