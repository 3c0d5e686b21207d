/*
 * Binds each order-full-addition rule to an OrderFullAdditionRuleCell row through data binding,
 * passing the binder's shared dish-id-to-info map alongside the rule. Each holder fits its
 * threshold and addition-price inputs with a price filter once, when it is created. The row's
 * add-dish button passes its rule to the callback. Because ViewHolder is an inner class, rows read
 * the binder's current callback and map when they bind.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.rule

import android.support.v7.widget.RecyclerView
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.databinding.OrderFullAdditionRuleCellBinding
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.DishItemClickListener
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullAdditionElementRuleTO
import me.drakeet.multitype.ItemViewBinder

class OrderFullAdditionViewBinder : ItemViewBinder<OrderFullAdditionElementRuleTO, OrderFullAdditionViewBinder.ViewHolder>() {

    private var callback: DishItemClickListener<OrderFullAdditionElementRuleTO>? = null

    private var dishMap = HashMap<Long, DishExtensionInfoTO>()

    /**
     * Returns the binder so the call can be chained.
     */
    fun setCallback(callback: DishItemClickListener<OrderFullAdditionElementRuleTO>): OrderFullAdditionViewBinder {
        this.callback = callback
        return this
    }


    /**
     * Keeps the caller's map by reference. Rows bound later read its current contents.
     */
    fun setDishMap(dishMap: HashMap<Long, DishExtensionInfoTO>) {
        this.dishMap = dishMap
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
            OrderFullAdditionRuleCellBinding.inflate(inflater, parent, false)
                    .run {
                        ViewHolder(this)
                    }


    override fun onBindViewHolder(holder: ViewHolder, item: OrderFullAdditionElementRuleTO) =
            holder.bind(item)


    inner class ViewHolder(mBinding: OrderFullAdditionRuleCellBinding) : RecyclerView.ViewHolder(mBinding.root) {

        private val binding: OrderFullAdditionRuleCellBinding = mBinding

        init {
            // The filter is built once per holder, not once per bind, so a recycled row keeps it.
            // It is set to 2 decimal digits and a maximum of 999999.99, and both fields share this
            // one instance.
            val filter = NgPriceUtils.PriceInputFilter().apply {
                setDecimalDigits(2)
                setMaxValue(999999.99)
            }
            // Assigning filters replaces any filters the layout had on these fields.
            binding.thresholdView.filters = arrayOf<InputFilter>(filter)
            binding.additionPriceView.filters = arrayOf<InputFilter>(filter)
        }

        fun bind(item: OrderFullAdditionElementRuleTO) {
            binding.setAdditionRule(item)
            binding.setDishExtensionInfos(dishMap)
            // Applies the values immediately, so a recycled row does not briefly show the previous
            // rule.
            binding.executePendingBindings()
            // The listener is reset on each bind so it refers to the current rule. With no
            // callback set, the click is ignored.
            binding.dishAddButton.setOnClickListener {
                callback?.onItemClicked(item)
            }
        }
    }
}
