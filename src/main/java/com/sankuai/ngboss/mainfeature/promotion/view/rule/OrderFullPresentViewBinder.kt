/*
 * Binds each order-full-present rule to an OrderFullFreeRuleCell row through data binding,
 * together with the binder's shared dish-id-to-info map. Each holder puts a price filter on its
 * threshold input once, when it is created. The row's add button passes the rule to the callback.
 * Because ViewHolder is an inner class, every row reads the binder's current callback and map at
 * bind time.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.rule

import android.support.v7.widget.RecyclerView
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.databinding.OrderFullFreeRuleCellBinding
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.DishItemClickListener
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullPresentElementRuleTO
import me.drakeet.multitype.ItemViewBinder

class OrderFullPresentViewBinder : ItemViewBinder<OrderFullPresentElementRuleTO, OrderFullPresentViewBinder.ViewHolder>() {

    private var callback: DishItemClickListener<OrderFullPresentElementRuleTO>? = null

    private var dishMap = HashMap<Long, DishExtensionInfoTO>()

    /**
     * Returns the binder so setup calls can be chained.
     */
    fun setCallback(callback: DishItemClickListener<OrderFullPresentElementRuleTO>): OrderFullPresentViewBinder {
        this.callback = callback
        return this
    }


    /**
     * Keeps the caller's map by reference. The next bind shows whatever it holds then.
     */
    fun setDishMap(dishMap: HashMap<Long, DishExtensionInfoTO>) {
        this.dishMap = dishMap
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
            OrderFullFreeRuleCellBinding.inflate(inflater, parent, false)
                    .run {
                        ViewHolder(this)
                    }


    override fun onBindViewHolder(holder: ViewHolder, item: OrderFullPresentElementRuleTO) =
            holder.bind(item)

    /**
     * View Holder
     */
    inner class ViewHolder(mBinding: OrderFullFreeRuleCellBinding)
        : RecyclerView.ViewHolder(mBinding.root) {

        private val binding: OrderFullFreeRuleCellBinding = mBinding

        init {
            // The filter is set once per holder, so recycled rows keep it. It is configured for 2
            // decimal digits and a maximum of 999999.99, and only the threshold field gets it.
            val filter = NgPriceUtils.PriceInputFilter().apply {
                setDecimalDigits(2)
                setMaxValue(999999.99)
            }
            // This replaces any filters the layout declared on the field.
            binding.thresholdInput.filters = arrayOf<InputFilter>(filter)
        }

        fun bind(item: OrderFullPresentElementRuleTO) {
            binding.setRule(item)
            binding.setDishExtensions(dishMap)
            // Forces the bound values onto the views now, before the row is laid out.
            binding.executePendingBindings()
            // The listener is re-created on every bind, because holders move between rules. When
            // no callback is set, a tap does nothing.
            binding.addButton.setOnClickListener {
                callback?.onItemClicked(item)
            }
        }
    }
}
