/*
 * Binds the header row of a break-even settings list, where the user picks either a recommended
 * gross-profit rate or a manually entered one, and sees summaries of expense deductions.
 * onBindViewHolder tags the row and calls bind, which fills every field from the BreakEvenHeaderVO
 * and then attaches click listeners that capture that same item. The item is shared, mutable
 * state: updateSelection writes recommendSelected back into it, so a rebind restores the user's
 * choice, and InputRateWatcher is built with it. Taps on the expense edit text and on the
 * custom-expense layout are forwarded to onClickListener for the owner to handle.
 */
package com.sankuai.ngboss.mainfeature.setting.breakeven.view

import android.support.v7.widget.RecyclerView
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ng.commonutils.CollectionUtils
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.BreakEvenHeaderBinding
import com.sankuai.ngboss.mainfeature.setting.breakeven.model.BreakEvenHeaderVO
import com.sankuai.ngboss.mainfeature.setting.breakeven.model.ToastPosition
import me.drakeet.multitype.ItemViewBinder

class BreakEvenHeaderViewBinder : ItemViewBinder<BreakEvenHeaderVO, BreakEvenHeaderViewBinder.ViewHolder>() {

    /**
     * Set by the owner of this binder. Both expense taps go to this one callback, so the owner
     * must tell them apart by the view it receives. While it is null, those taps do nothing.
     */
    var onClickListener: ((View) -> Unit)? = null

    protected override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = BreakEvenHeaderBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    protected override fun onBindViewHolder(holder: ViewHolder, item: BreakEvenHeaderVO) {
        // Lets the bound item be read back from the row view.
        holder.itemView.tag = item
        holder.bind(item)
    }

    inner class ViewHolder(private val binding: BreakEvenHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Kept per holder so the watcher added on the previous bind can be removed before the
         * holder is reused for another item.
         */
        private var inputRateWatcher: TextWatcher? = null

        fun bind(item: BreakEvenHeaderVO) {
            // Both steps run again on every bind, replacing the previous item's listeners with
            // ones that capture this item.
            bindFields(binding, item)
            bindListeners(binding, item)
        }

        fun bindFields(binding: BreakEvenHeaderBinding, item: BreakEvenHeaderVO) {
            // A disabled recommendation greys out the title, and onRecommendClick also ignores
            // taps in that case.
            val titleColor = if (item.recommendEnabled) {
                ResourceUtils.getColor(AppResources.ColorRes.NGTitleColor)
            } else {
                ResourceUtils.getColor(AppResources.ColorRes.NGDisableTextColor)
            }
            binding.textNgBreakEvenRecommendTitle.setTextColor(titleColor)

            // 根据 toastPosition 字段显示不同的 TextView
            val toastPosition = item.suggestBreakEvenConfig?.toastPosition ?: -1
            // A missing config maps to -1, which matches neither branch; both description views are
            // hidden first and only the matching one is shown.
            binding.textNgBreakEvenRecommendDesc.visibility = View.GONE
            binding.textNgBreakEvenManualDesc.visibility = View.GONE
            when (toastPosition) {
                ToastPosition.RECOMMEND.value -> {
                    binding.textNgBreakEvenRecommendDesc.visibility = View.VISIBLE
                    binding.textNgBreakEvenRecommendDesc.text = item.suggestBreakEvenConfig?.toastMsg
                }
                ToastPosition.MANUAL.value -> {
                    binding.textNgBreakEvenManualDesc.visibility = View.VISIBLE
                    binding.textNgBreakEvenManualDesc.text = item.suggestBreakEvenConfig?.toastMsg
                }
            }

            // 推荐保本获毛率
            val suggestMarginRate = item.suggestBreakEvenConfig?.suggestMarginRate ?: 0
            val rateString = NgPriceUtils.removeTrailingZeros(
                NgPriceUtils.toDouble(suggestMarginRate.toLong(), 100).toString()
            )
            binding.textNgBreakEvenProfitRecommend.text = "$rateString %"
            NgPriceUtils.setPriceFilter(binding.editNgBreakEvenProfitRateManual, 99.99, 2)
            // The old watcher is detached before setText. Otherwise filling the field for this
            // item would fire it, and it still holds the item this holder was last bound to.
            inputRateWatcher?.let { binding.editNgBreakEvenProfitRateManual.removeTextChangedListener(it) }
            //自定义保本获毛率
            item.inputRate?.let {
                // 如果有输入值，显示它
                val displayRate = NgPriceUtils.removeTrailingZeros(NgPriceUtils.parseToFloat(it, 100).toString())
                // inputRate is parsed with the scale 100 and trimmed for display. A null value
                // clears the field, so a recycled holder shows no stale text.
                binding.editNgBreakEvenProfitRateManual.setText(displayRate)
            } ?: run {
                // 如果没有输入值，立即显示空
                binding.editNgBreakEvenProfitRateManual.setText(null)
            }

            // Attached only after the text is set, so the watcher sees later user edits and not
            // the fill above.
            inputRateWatcher = InputRateWatcher(item).also { binding.editNgBreakEvenProfitRateManual.addTextChangedListener(it) }
            //显示推荐保本获毛率的根布局
            binding.layoutNgBreakEvenRecommendRoot.visibility =
                if (item.recommendEnabled) View.VISIBLE else View.GONE
            // 费用扣减展示
            binding.textNgBreakEvenExpenseItemDesc.text = item.bookExpenseList
                .joinToString(separator = "/") { it.categoryName }

            when {
                // With an empty list the label reads 添加, the sync button shows no count and the
                // slash-joined description is hidden. With, for example, three categories A, B and
                // C, the sync label ends in (3项) and the description reads A/B/C.
                CollectionUtils.isEmpty(item.bookExpenseList) -> {
                    binding.textNgBreakEvenExpenseItemModify.text = "添加"
                    binding.btnNgBreakEvenExpenseRuleSync.text = "从记账本同步"
                    binding.textNgBreakEvenExpenseItemDesc.visibility = View.GONE
                }

                else -> {
                    binding.textNgBreakEvenExpenseItemModify.text = "编辑"
                    binding.btnNgBreakEvenExpenseRuleSync.text = "从记账本同步(${item.bookExpenseList.size}项)"
                    binding.textNgBreakEvenExpenseItemDesc.visibility = View.VISIBLE
                }
            }

            //自定义费用相关
            val customItemSize = item.manualSize ?: 0
            // A null manualSize counts as 0, which gives the label without a count.
            if (customItemSize > 0) {
                binding.btnNgBreakEvenCustomExpenseItemAdd.text = "自定义费用(${customItemSize}项)"
            }else{
                binding.btnNgBreakEvenCustomExpenseItemAdd.text = "自定义费用"
            }

            // Runs last, so it overrides the recommendEnabled-based visibility of
            // layoutNgBreakEvenRecommendRoot set above. When recommendSelected is true the root is
            // shown; when it is false the root is hidden.
            updateSelection(item.recommendSelected, item)
        }

        private fun bindListeners(binding: BreakEvenHeaderBinding, item: BreakEvenHeaderVO) {
            // 推荐保本获毛率选择
            binding.layoutNgBreakEvenRecommendTitle.setOnClickListener {
                onRecommendClick(item, this, it)
            }
            // 自定义保本获毛率选择
            binding.layoutNgBreakEvenManualTitle.setOnClickListener {
                onManualClick(this, item, it)
            }
            // 费用扣减编辑按钮
            binding.textNgBreakEvenExpenseItemModify.setOnClickListener { v ->
                if (v != null) {
                    onClickListener?.invoke(v)
                }
            }
            // 自定义费用编辑按钮
            binding.layoutNgBreakEvenCustomExpense.setOnClickListener { v ->
                if (v != null) {
                    onClickListener?.invoke(v)
                }
            }
        }

        /**
         * When the recommendation is disabled, neither the click event nor the selection change
         * happens.
         */
        private fun onRecommendClick(item: BreakEvenHeaderVO, holder: ViewHolder, v: View) {
            if (item.recommendEnabled) {
                Statistics2.click(
                    "b_eco_gbohvtki_mc",
                    "c_eco_rok9j4wg"
                )
                holder.updateSelection(true, item)
            }
        }


        /**
         * Unlike the recommend side, this always logs the click and switches to manual mode.
         */
        private fun onManualClick(holder: ViewHolder, item: BreakEvenHeaderVO, v: View) {
            Statistics2.click(
                "b_eco_a1ad75z7_mc",
                "c_eco_rok9j4wg"
            )
            holder.updateSelection(false, item)
        }

        private fun updateSelection(selected: Boolean, item: BreakEvenHeaderVO) {
            // Written into the item first so the choice survives rebinding. The two title layouts
            // are always put in opposite selected states.
            item.recommendSelected = selected
            binding.layoutNgBreakEvenRecommendTitle.isSelected = selected
            binding.layoutNgBreakEvenManualTitle.isSelected = !selected
            val suggestMarginRate = item.suggestBreakEvenConfig?.suggestMarginRate ?: 0
            if (selected) {
                binding.textNgBreakEvenProfitRecommend.visibility = View.VISIBLE
                binding.editNgBreakEvenProfitRateManual.visibility = View.GONE
                binding.btnNgBreakEvenProfitSync.visibility = View.GONE
                binding.textNgBreakEvenProfitDesc.visibility = View.VISIBLE
                // The range is inclusive. At 4000 or 7000 the assist-coloured recommendation text
                // is shown. At 3999 or 7001, or at the 0 used for a missing config, the
                // link-coloured tip is shown instead.
                if (suggestMarginRate in 4000..7000) {
                    binding.textNgBreakEvenProfitDesc.text =
                        ResourceUtils.getString(AppResources.StringRes.ng_break_even_recommend_gross_profit)
                    binding.textNgBreakEvenProfitDesc.setTextColor(
                        ResourceUtils.getColor(
                            AppResources.ColorRes.NGAssistTextColor
                        )
                    )
                } else {
                    binding.textNgBreakEvenProfitDesc.setTextColor(
                        ResourceUtils.getColor(
                            AppResources.ColorRes.NGLinkColor
                        )
                    )
                    binding.textNgBreakEvenProfitDesc.text =
                        ResourceUtils.getString(AppResources.StringRes.ng_break_even_recommend_gross_profit_tip)
                }
                binding.layoutNgBreakEvenRecommendRoot.visibility = View.VISIBLE
                binding.layoutNgBreakEvenExpense.visibility = View.VISIBLE
            } else {
                // Manual mode shows the edit field and its sync button. It hides the recommended
                // value, its description, the recommendation root and the expense section.
                binding.textNgBreakEvenProfitRecommend.visibility = View.GONE
                binding.editNgBreakEvenProfitRateManual.visibility = View.VISIBLE
                binding.btnNgBreakEvenProfitSync.visibility = View.VISIBLE
                binding.layoutNgBreakEvenRecommendRoot.visibility = View.GONE
                binding.layoutNgBreakEvenExpense.visibility = View.GONE
                binding.textNgBreakEvenProfitDesc.visibility = View.GONE
            }
        }
    }
}
