/*
 * Renders each RuleDishItem, a dish inside a promotion rule, as a MoneyOffDishCell row through
 * data binding. The binder keeps a click callback and a dish-id-to-info map, both set from
 * outside. Because ViewHolder is an inner class, each row reads the binder's current callback and
 * map at bind time. Tapping a row's delete icon passes the dish and its owning rule to the
 * callback.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.rule

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.MoneyOffDishCellBinding
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.RuleItem
import me.drakeet.multitype.ItemViewBinder

class GoodsFullReduceViewBinder : ItemViewBinder<RuleDishItem, GoodsFullReduceViewBinder.ViewHolder>() {

    private var callback: OnItemClickListener? = null

    private var dishMap = HashMap<Long, DishExtensionInfoTO>()

    /**
     * Returns the binder itself so the call can be chained onto the binder's construction.
     */
    fun setCallback(callback: OnItemClickListener): GoodsFullReduceViewBinder {
        this.callback = callback
        return this
    }


    /**
     * Stores the caller's map by reference. Rows bound after this call read the new map, and later
     * changes the caller makes to that map show up on the next bind.
     */
    fun setDishMap(dishMap: HashMap<Long, DishExtensionInfoTO>) {
        this.dishMap = dishMap
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
            MoneyOffDishCellBinding.inflate(inflater, parent, false)
                    .run {
                        ViewHolder(this)
                    }


    override fun onBindViewHolder(holder: ViewHolder, item: RuleDishItem) =
            holder.bind(item)

    /**
     * View Holder
     */
    inner class ViewHolder(mBinding: MoneyOffDishCellBinding)
        : RecyclerView.ViewHolder(mBinding.root) {

        private val binding: MoneyOffDishCellBinding = mBinding


        fun bind(item: RuleDishItem) {
            binding.setRuleModel(item)
            binding.setDishExtensionInfos(dishMap)
            // Applies the binding values at once, so the row shows this item's data before
            // RecyclerView lays it out, rather than on the next frame.
            binding.executePendingBindings()

            // The listener is set again on every bind so that it captures the current item, since
            // holders are recycled across items. If no callback was set, the tap does nothing.
            binding.deleteIcon.setOnClickListener {
                callback?.onItemClicked(item.dish, item.ruleItem)
            }
        }
    }


    interface OnItemClickListener {
        fun onItemClicked(dish: DishExtensionInfoTO, ruleItem: RuleItem)
    }
}
