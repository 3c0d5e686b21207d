/*
 * Editable row binder for order-discount tiers. Each RuleItem pairs a rule with whether it may be
 * deleted. The holder binds the rule, limits what can be typed, and reports delete clicks as a
 * list index through onDeleteListener.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderfulldiscount

import android.support.v7.widget.RecyclerView
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.databinding.OrderFullDiscountRuleItemBinding
import com.sankuai.ngboss.mainfeature.accountbook.view.setVisible
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullDiscountElementRuleTO
import me.drakeet.multitype.ItemViewBinder

class OrderFullDiscountRuleViewBinder : ItemViewBinder<OrderFullDiscountRuleViewBinder.RuleItem,
        OrderFullDiscountRuleViewBinder.RuleViewHolder>() {

    /**
     * Set by the owner to receive delete clicks; while it is null, clicks do nothing. The inner
     * holder reads it at click time, so setting it after binding still takes effect.
     */
    var onDeleteListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RuleViewHolder {
        val binding = OrderFullDiscountRuleItemBinding.inflate(inflater, parent, false)
        return RuleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RuleViewHolder, item: RuleItem) {
        holder.bindRule(item)
    }

    inner class RuleViewHolder(private val mBinding: OrderFullDiscountRuleItemBinding) :
            RecyclerView.ViewHolder(mBinding.root) {

        init {
            // 订单门槛价格输入限制为两位小数，最大999999.99
            val inputFilter = NgPriceUtils.PriceInputFilter().also {
                it.setDecimalDigits(2)
                it.setMaxValue(999999.99)
            }
            // Replaces any existing filters on the threshold field with this single price filter.
            mBinding.thresholdInput.filters = arrayOf(inputFilter)
            // 折扣率输入框只允许输入数字
            mBinding.discountRateInput.inputType = InputType.TYPE_CLASS_NUMBER
        }

        fun bindRule(rule: RuleItem) {
            mBinding.rule = rule.rule
            mBinding.ivDelete.setVisible(rule.canDelete)
            // Only the row at adapter position 1 shows the title.
            mBinding.tvTitle.setVisible(adapterPosition == 1)
            mBinding.ivDelete.setOnClickListener {
                val position = adapterPosition
                // Ignores clicks while the holder has no adapter position, such as during removal
                // or before layout.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // Shifts the position down by one to form the index, so the row at adapter
                // position 3 reports 2.
                onDeleteListener?.invoke(position - 1)
            }
        }
    }

    class RuleItem(val rule: OrderFullDiscountElementRuleTO, val canDelete: Boolean)
}
