/*
 * Shows an OrderFullAdditionRuleTO as a card with a type area, a rules area and an add-dish
 * button. Taps on these go to one OrderFullAdditionRuleCallback shared by all holders. Each holder
 * wires its click listeners once at creation, and they read callback when tapped, so setCallback
 * works before or after rows exist. extensionInfoMap is also read at each bind, so replacing it
 * affects only rows bound afterwards.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderfulladdition

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.OrderFullAdditionTypeViewBinding
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullAdditionRuleTO

class OrderFullAdditionRuleViewBinder : me.drakeet.multitype.ItemViewBinder<OrderFullAdditionRuleTO, OrderFullAdditionRuleViewBinder.OrderFullAdditionRuleViewHolder>() {

    /**
     * Null until setCallback is called; until then taps do nothing because of the safe calls.
     */
    private var callback: OrderFullAdditionRuleCallback? = null

    /**
     * The same map instance is handed to every row's rule cell on bind.
     */
    var extensionInfoMap: HashMap<Long, DishExtensionInfoTO> = hashMapOf()

    override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup): OrderFullAdditionRuleViewHolder {
        val binding = OrderFullAdditionTypeViewBinding.inflate(inflater, parent, false)
        return OrderFullAdditionRuleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderFullAdditionRuleViewHolder,
                                  item: OrderFullAdditionRuleTO) {
        holder.bind(item)
    }

    /**
     * Returns this so it can be chained where the binder is registered.
     */
    fun setCallback(callback: OrderFullAdditionRuleCallback): OrderFullAdditionRuleViewBinder {
        this.callback = callback
        return this
    }

    /**
     * Maps taps as follows: rulesView to onPrimaryAction, typeView to onSecondaryAction, and the
     * add-dish button to onTertiaryAction. No item is passed, so a handler cannot tell which row
     * was tapped.
     */
    interface OrderFullAdditionRuleCallback {
        fun onPrimaryAction()

        fun onSecondaryAction()

        fun onTertiaryAction()

    }


    inner class OrderFullAdditionRuleViewHolder(mBinding : OrderFullAdditionTypeViewBinding) :
            RecyclerView.ViewHolder(mBinding.root) {

        private val binding = mBinding

        init {
            // Turned on at creation; bind never changes it.
            mBinding.ruleCell.dishAddButton.isEnabled = true

            binding.typeView.setOnClickListener {
                callback?.onSecondaryAction()
            }
            binding.rulesView.setOnClickListener {
                callback?.onPrimaryAction()
            }
            binding.ruleCell.dishAddButton.setOnClickListener {
                callback?.onTertiaryAction()
            }
        }

        fun bind(item: OrderFullAdditionRuleTO) {
            binding.rule = item
            // The cell receives the nested element rule rather than the whole item.
            binding.ruleCell.setAdditionRule(item.orderFullAdditionElementRuleTO)
            binding.ruleCell.setDishExtensionInfos(extensionInfoMap)
        }

    }
}
